/*
 * Wraps a ReportMessage.Builder, and each method forwards one call to it unchanged. Instances come
 * only from wrap, which keeps a reference to the caller's builder. Calls made through the wrapper
 * therefore change that same builder, and build returns its message.
 */
package unnamed

import com.google.protobuf.goto_
import com.google.protobuf.synchronized_

class ProtoBuilder private constructor(private val builder: ReportMessage.Builder) {
  companion object {
    fun wrap(builder: ReportMessage.Builder): ProtoBuilder {
      return ProtoBuilder(builder)
    }
  }

  fun addTag(tag: String) {
    builder.addTag(tag)
  }

  fun setLabel(value: String) {
    builder.setLabel(value)
  }

  fun addItem(item: ReportItem) {
    builder.addItem(item)
  }

  fun setDescription(value: String) {
    builder.setDescription(value)
  }

  fun build(): ReportMessage {
    return builder.build()
  }

  fun addValue(value: synchronized_) {
    builder.addValue(value)
  }

  fun addExtension(input: goto_) {
    builder.addExtension(input)
  }

  fun setSource(value: String) {
    builder.setSource(value)
  }

  fun setName(value: String) {
    builder.setName(value)
  }
}
