/*
 * Sealed root implementing Option; its subclasses must stay in this package and module.
 */
package unnamed

sealed class AbstractOption : Option
