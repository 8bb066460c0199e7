/*
 * Wraps a MessageProto.Builder behind named methods that forward each value to it, then builds the
 * message. The wrapper holds the very builder passed to wrap, so every change also shows in the
 * caller's builder.
 */
package unnamed

import com.google.protobuf.goto_

class MessageBuilderWrapper3 private constructor(private val builder: MessageProto.Builder) {

    fun addEntry(value: PlaybackMessage) {
        builder.putEntry(value)
    }
    fun setName(value: String) {
        builder.setName(value)
    }
    fun setVersion(value: Int) {
        builder.setVersion(value)
    }
    fun setSource(value: PlaybackMessage) {
        builder.putSource(value)
    }
    fun addExtension(value: goto_) {
        builder.putExtension(value)
    }
    fun addMessage(value: goto_) {
        builder.putMessage(value)
    }

    fun build(): MessageProto {
        return builder.build()
    }

    companion object {
        fun wrap(builder: MessageProto.Builder): MessageBuilderWrapper3 {
            return MessageBuilderWrapper3(builder)
        }
    }
}
