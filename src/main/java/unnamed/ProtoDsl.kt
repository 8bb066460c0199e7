/*
 * Wraps a ProtoMessage.Builder, passing flags, version and limit straight through to it, then
 * builds the message and casts the result to ProtoMessage.
 */
package unnamed

class ProtoDsl private constructor(private val builder: ProtoMessage.Builder) {
    companion object {
        fun wrap(builder: ProtoMessage.Builder): ProtoDsl {
            return ProtoDsl(builder)
        }
    }

    fun setFlags(flags: Int) {
        builder.setFlags(flags)
    }

    fun setVersion(version: Int) {
        builder.setVersion(version)
    }

    fun setLimit(limit: Int) {
        builder.setLimit(limit)
    }

    fun build() = builder.build() as ProtoMessage
}
