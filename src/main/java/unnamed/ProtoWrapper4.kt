/*
 * Wraps a CustomTagSpec.Builder and forwards each setter call to it unchanged; build returns
 * whatever the builder produces from the values set so far.
 */
package unnamed

public class ProtoWrapper4(val builder : CustomTagSpec.Builder) {
    public fun build(): CustomTagSpec {
        return builder.build()
    }

    public fun setStringValue(value : String) {
        builder.setStringValue(value)
    }

    public fun addItem(item : ProtoItem) {
        builder.setType(item)
    }

    public fun setKey(value : String) {
        builder.setKey(value)
    }

    public fun setIntValue(value : Int) {
        builder.setIntValue(value)
    }

    public companion object {
        public fun wrap(builder : CustomTagSpec.Builder) : ProtoWrapper4 {
            return ProtoWrapper4(builder)
        }
    }
}
