/*
 * A thin wrapper over a ProtoResult.ProtoBuilder. Each setter and add method passes its argument
 * unchanged to the wrapped builder, getData reads from it, and build returns its ProtoResult.
 * Instances can be made only through wrap, because the constructor is private.
 */
package unnamed

class MessageBuilder3 private constructor(private val builder: ProtoResult.ProtoBuilder) {

    fun addEntry(entry: ProtoEntry) {
        builder.addEntry(entry)
    }

    fun setTitle(value: String) {
        builder.setTitle(value)
    }

    fun setPath(path: String) {
        builder.setPath(path)
    }

    fun setDisplayName(name: String) {
        builder.setDisplayName(name)
    }

    fun setSettings(settings: ProtoSettings) {
        builder.setSettings(settings)
    }

    fun setLabel(label: String) {
        builder.setLabel(label)
    }

    fun setCount(count: Int) {
        builder.setCount(count)
    }

    fun build(): ProtoResult {
        return builder.build()
    }

    fun setSource(value: String) {
        builder.setSource(value)
    }

    fun getData(): ProtoEntry {
        return builder.getData()
    }

    fun addWarning(warning: String) {
        builder.addWarning(warning)
    }

    fun setSubtitle(value: String) {
        builder.setSubtitle(value)
    }

    fun setMetadata(meta: com.google.protobuf.goto_) {
        builder.setMetadata(meta)
    }

    fun setKey(value: String) {
        builder.setKey(value)
    }

    companion object {
        /**
         * Holds the given builder itself, so changes made through either reference reach the same
         * builder.
         */
        fun wrap(builder: ProtoResult.ProtoBuilder): MessageBuilder3 = MessageBuilder3(builder)
    }
}
