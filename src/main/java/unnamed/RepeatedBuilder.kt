package unnamed

/**
 * Kotlin DSL wrapper around an [ItemsProto.Items.Builder].
 */
class RepeatedBuilder private constructor(
    private val builder: ItemsProto.Items.Builder
) {
    /**
     * Only wrap creates instances; the constructor is private.
     */
    companion object {
        fun wrap(builder: ItemsProto.Items.Builder): RepeatedBuilder = RepeatedBuilder(builder)
    }

    fun build(): ItemsProto.Items = builder.build()

    /**
     * Adds all [values] to the repeated items field; the receiver only selects the field.
     */
    fun ProtoList<ItemsProto.Item>.addAll(values: Iterable<ItemsProto.Item>) {
        builder.addAllItems(values)
    }

    /**
     * A new ProtoList wrapper is created on every read.
     */
    val items: ProtoList<ItemsProto.Item>
        get() = ProtoList(builder.getItemsList())
}
