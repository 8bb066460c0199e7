/*
 * Wraps a ProtoRecord.Builder, and wrap is the only way to get one. Every method passes its value
 * straight to that same builder, and build returns the builder's record. JvmName fixes the names
 * Java callers see.
 */
package unnamed

import com.google.protobuf.goto_

class ProtoBuilder3 private constructor(
    private val builder: ProtoRecord.Builder,
) {

    companion object Companion {
        fun wrap(builder: ProtoRecord.Builder): ProtoBuilder3 {
            return ProtoBuilder3(builder)
        }
    }

    @JvmName("setName")
    fun setName(s: String) {
        builder.setName(s)
    }

    @JvmName("setUrl")
    fun setUrl(s: String) {
        builder.setUrl(s)
    }

    @JvmName("addItem")
    fun addItem(value: goto_) {
        builder.addItem(value)
    }

    @JvmName("build")
    fun build(): ProtoRecord {
        // Later setter calls still change the wrapped builder.
        return builder.build()
    }

    @JvmName("setPath")
    fun setPath(s: String) {
        builder.setPath(s)
    }

    @JvmName("addAction")
    fun addAction(action: ProtoAction) {
        builder.addAction(action)
    }

    @JvmName("setRatio")
    fun setRatio(d: Double) {
        builder.setRatio(d)
    }

    @JvmName("setId")
    fun setId(s: String) {
        builder.setId(s)
    }
}
