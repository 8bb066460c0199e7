/*
 * Wraps a RecordMessage.Builder, which can only be created through create, and forwards each
 * setter and add call directly to it. Every call changes the one wrapped builder, so changes build
 * up until build returns the finished RecordMessage.
 */
package unnamed

class ProtoWrapper5 private constructor(
    private val builder: RecordMessage.Builder
) {

    companion object {
        fun create(builder: RecordMessage.Builder) =
            ProtoWrapper5(builder)
    }

    fun newItem(): ItemMessage = builder.getItem()

    fun getCount() = builder.getCount()

    fun setCount(count: Int) {
        builder.setCount(count)
    }

    fun setHeader(header: HeaderMessage) {
        builder.setHeader(header)
    }

    fun setFooter(footer: ItemMessage) {
        builder.setFooter(footer)
    }

    fun setMetadata(metadata: MetadataMessage) {
        builder.setMetadata(metadata)
    }

    fun setStatus(value: StatusMessage) {
        builder.setStatus(value)
    }

    fun addItem(item: ItemMessage) {
        builder.addItem(item)
    }

    fun addBackItem(item: ItemMessage) {
        builder.addBackItem(item)
    }

    fun replaceItem(item: ItemMessage) {
        builder.replaceItem(item)
    }

    fun build(): RecordMessage = builder.build()
}
