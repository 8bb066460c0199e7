package unnamed

/**
 * Base class for serializers of collection-like objects whose elements are all handled
 * by a single element serializer.
 **/
public sealed class CollectionSerializer<Element, Collection, Builder>(
    private val serializer: ArrayCodec<Element>
) : CollectionCodec<Element, Collection, Builder>() {
    public abstract override val descriptor: ParameterizedElement

    protected abstract fun setElement(builder: Builder, index: Int, element: Element)

    /**
     * Reads [size] elements from [decoder] into [builder], starting at [startIndex].
     * The size has to be known in advance.
     */
    final override fun readElements(decoder: ElementDecoder, builder: Builder, startIndex: Int, size: Int) {
        // A negative size means the element count was not known up front, which bulk reading
        // cannot handle, so this fails immediately.
        require(size >= 0) { "Size must be known in advance when using READ_ALL" }
        for (index in 0 until size)
            // Indices run consecutively from startIndex; for example, startIndex 2 with size 3
            // fills 2, 3 and 4.
            readElement(decoder, startIndex + index, builder, checkIndex = false)
    }

    override fun readElement(decoder: ElementDecoder, index: Int, builder: Builder, checkIndex: Boolean) {
        setElement(builder, index, decoder.decodeSerializableElement(descriptor, index, serializer))
    }

    override fun writeTo(encoder: ValueSink, value: Collection) {
        val size = sizeOf(value)
        val composite = encoder.wrapOrFail(descriptor, size)
        val iterator = iterate(value)
        // The loop runs exactly size times, so the iterator must yield at least sizeOf() elements.
        for (index in 0 until size) {
            composite.encodeSerializableElement(descriptor, index, serializer, iterator.next())
        }
        composite.endStructure(descriptor)
    }
}
