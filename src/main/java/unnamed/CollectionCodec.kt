/*
 * Decodes a collection into a mutable builder and then turns the builder into the final
 * collection. Subclasses supply the builder operations and how each element is read.
 * readCollection starts either from a new builder or from one seeded with an earlier collection,
 * so decoding can append to what was already there. Elements are read in one of two ways,
 * depending on what the decoder supports. Both ways end the structure before the builder is turned
 * into the result.
 */
package unnamed

/**
 * Base for strategies that decode a collection into a mutable builder and then build the result.
 */
internal abstract class CollectionCodec<Element, Collection, Builder> : Strategy<Collection> {

    abstract fun setBuilderSize(builder: Builder, size: Int)

    abstract fun sizeOf(collection: Collection): Int

    internal fun readCollection(decoder: Value, previous: Collection?): Collection {
        // startIndex moves decoded indexes past any elements already in the builder. For example,
        // a previous collection of 3 puts decoded index 0 at position 3.
        val builder = previous?.let { toBuilder(it) } ?: newBuilder()
        val startIndex = builderSize(builder)
        val elementDecoder = decoder.createFor(descriptor)
        // The bulk path reads the size first and fills all the elements in one call. The other
        // path polls for indexes until -1 marks the end.
        if (elementDecoder.supportsReadAll()) {
            val size = readAndSetCount(elementDecoder, builder)
            readElements(elementDecoder, builder, startIndex, size)
        } else {
            while (true) {
                val index = elementDecoder.readElementCount(descriptor)
                if (index == -1) {
                    break
                }
                readElement(elementDecoder, startIndex + index, builder)
            }
        }
        // endStructure runs on both paths before building.
        elementDecoder.endStructure(descriptor)
        return buildCollection(builder)
    }

    override fun deserialize(decoder: Value): Collection {
        return readCollection(decoder, null)
    }

    abstract fun buildCollection(builder: Builder): Collection

    abstract fun iterate(collection: Collection): Iterator<Element>

    abstract fun readElements(decoder: ElementDecoder, builder: Builder, startIndex: Int, size: Int)

    abstract fun newBuilder(): Builder

    abstract fun toBuilder(collection: Collection): Builder

    abstract fun readElement(decoder: ElementDecoder, index: Int, builder: Builder, validate: Boolean = true)

    abstract fun builderSize(builder: Builder): Int

    fun readAndSetCount(decoder: ElementDecoder, builder: Builder): Int {
        val size = decoder.readCollectionSize(descriptor)
        setBuilderSize(builder, size)
        return size
    }
}
