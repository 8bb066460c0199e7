/*
 * Wraps a ProtoMessage.Builder that is obtained only through wrap, forwarding extensions to it and
 * building its message.
 */
package unnamed

import com.google.protobuf.goto_

class ProtoWrapper private constructor(private val builder: ProtoMessage.Builder) {
  companion object {
    fun wrap(builder: ProtoMessage.Builder): ProtoWrapper {
      return ProtoWrapper(builder)
    }
  }

  fun build(): ProtoMessage {
    return builder.build()
  }

  fun addExtension(input: goto_) {
    builder.addExtension(input)
  }

}
