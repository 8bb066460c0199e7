/*
 * A sealed type with one variant that bundles a suspend transform with its channel, an optional
 * flow and a context.
 */
package unnamed

sealed class Producer<T> {
    class ProducerImpl<T>(
        val block: suspend (T) -> T,
        val channel: Completion<T>,
        val flow: TaggedItem<T>?,
        val context: Context2
    ) : Producer<T>()
}
