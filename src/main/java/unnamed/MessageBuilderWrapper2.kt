/*
 * Wraps a SettingsMessage.Builder behind a private constructor, and instances are made only
 * through Factory.create. Each setter forwards its value to the same builder, so the values build
 * up there until build() produces the message. The name, description, key and extension fields all
 * take goto_ values.
 */
package unnamed

import com.google.protobuf.goto_

class MessageBuilderWrapper2 private constructor(private val builder: SettingsMessage.Builder) {

    companion object Factory {
        fun create(builder: SettingsMessage.Builder): MessageBuilderWrapper2 {
            return MessageBuilderWrapper2(builder)
        }
    }

    fun setMaxSize(maxSize: Int) {
        this.builder.setMaxSize(maxSize)
    }

    fun setMinSize(minSize: Int) {
        this.builder.setMinSize(minSize)
    }

    fun setExtension(extension: goto_) {
        this.builder.setExtension(extension)
    }

    fun setOption(option: Option2) {
        this.builder.setOption(option)
    }

    fun setRange(range: Range) {
        this.builder.setRange(range)
    }

    fun build(): SettingsMessage {
        // The builder's result is cast to SettingsMessage, and any other type would throw a
        // ClassCastException.
        val message = this.builder.build()
        return message as SettingsMessage
    }

    fun setFilter(filter: ErrorMessage) {
        this.builder.setFilter(filter)
    }

    fun setName(name: goto_) {
        this.builder.setName(name)
    }

    fun setDescription(description: goto_) {
        this.builder.setDescription(description)
    }

    fun setKey(key: goto_) {
        this.builder.setKey(key)
    }
}
