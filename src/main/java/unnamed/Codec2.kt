/*
 * Turns strings into typed values and back. execute gets a converter for the input from
 * selectProvider, decodes the node as an object with a ValueDecoder, then flushes the converter.
 * serialize writes the value through ValueEncoder into a JsonStringWriter and flushes its buffer
 * even when writing throws. DefaultInstance offers a shared codec with the default config and
 * resolver.
 */
package unnamed

sealed class Codec2(
    val config: CodecConfig,
    open val conversionServiceLocator: ContextualResolver
) {

    val collector = ScopedCache()


    fun <T> execute(node: Transformer8<out T>, value: String): T {
        val converter = selectProvider(this, value)
        val decoder = ValueDecoder(this, TypeKind.OBJ, converter, node.scheduler, null)
        val result = decoder.decode(node)
        converter.flush()
        return result
    }

    fun <T> serialize(node: Node<in T>, value: T): String {
        val converter = JsonStringWriter()

        return try {
            ValueEncoder.write(this, converter, node, value)
            converter.toString()
        } finally {
            converter.flushBuffer()
        }
    }

    companion object DefaultInstance : Codec2(
        CodecConfig(),
        defaultResolver()
    )
}
