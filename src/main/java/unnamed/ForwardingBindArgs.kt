/*
 * Passes each ProtoWriter call it overrides, including close, unchanged to one BindArgs, so a
 * callback filling it sees only the writer interface.
 */
package unnamed

class ForwardingBindArgs(private val delegate: BindArgs) : ProtoWriter {

    override fun writeTag(indexOneBased: Int) {
        delegate.writeTag(indexOneBased)
    }

    override fun writeInt64(indexOneBased: Int, value: Long) {
        delegate.writeInt64(indexOneBased, value)
    }

    override fun writeDouble(indexOneBased: Int, value: Double) {
        delegate.writeDouble(indexOneBased, value)
    }

    override fun writeString(indexOneBased: Int, value: String) {
        delegate.writeString(indexOneBased, value)
    }

    override fun writeBytes(indexOneBased: Int, value: ByteArray) {
        delegate.writeBytes(indexOneBased, value)
    }

    override fun close() {
        delegate.close()
    }
}
