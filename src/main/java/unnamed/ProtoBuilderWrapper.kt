/*
 * Wraps a ProtoRecord.Builder so Kotlin code can set fields and add entries, items and payloads
 * through one object. Every method forwards straight to the wrapped builder, so build() reflects
 * all earlier calls.
 */
package unnamed

import com.google.protobuf.goto_

/**
 * Kotlin-side accessors over a [ProtoRecord.Builder].
 */
class ProtoBuilderWrapper(private val builder: ProtoRecord.Builder) {
    companion object {
        /**
         * Same result as calling the constructor.
         */
        fun wrap(builder: ProtoRecord.Builder) = ProtoBuilderWrapper(builder)
    }

    var name: String
        get() = builder.getName()
        set(value) {
            builder.setName(value)
        }

    fun putAllEntries(proxy: MapProxy<*>, map: Map<*, *>) {
        builder.putAllEntries(map)
    }

    fun addItem(item: ItemMessage) {
        builder.addItem(item)
    }

    fun setKey(s: String) {
        builder.setKey(s)
    }

    fun addEntry(entry: EntryMessage) {
        builder.addEntry(entry)
    }

    /**
     * Directly builds the [ProtoRecord] instance.
     */
    fun build(): ProtoRecord {
        return builder.build()
    }

    fun addPayload(payload: goto_) {
        builder.addPayload(payload)
    }

    /**
     * Returns the builder's entries wrapped in a [MapProxy].
     */
    fun toWrapped(): MapProxy<*> {
        return MapProxy(builder.getEntriesMap())
    }

    fun setPayload(payload: goto_) {
        builder.setPayload(payload)
    }
}
