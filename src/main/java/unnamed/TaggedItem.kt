/*
 * Sealed base carrying an integer tag fixed at construction for every subclass.
 */
package unnamed

sealed class TaggedItem<T>(val tag: Int)
