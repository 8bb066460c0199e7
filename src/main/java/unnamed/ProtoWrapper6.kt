/*
 * Wraps a ProtoMessage.Builder so callers can set the enabled flag and build it. Instances come
 * only from wrap, and setEnabled changes the wrapped builder.
 */
package unnamed

public class ProtoWrapper6 private constructor(
    private val builder: ProtoMessage.Builder,
) {
    public fun build(): ProtoMessage {
        return builder.build()
    }

    public fun setEnabled(enabled: Boolean) {
        builder.setEnabled(enabled)
    }

    public companion object {
        public fun wrap(builder: ProtoMessage.Builder): ProtoWrapper6 {
            return ProtoWrapper6(builder)
        }
    }
}
