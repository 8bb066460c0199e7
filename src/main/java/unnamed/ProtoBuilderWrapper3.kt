/*
 * Wraps a protobuf message builder so that items can be added or removed by index and the result
 * built and cast to ProtoMessage2; instances come only from wrap.
 */
package unnamed

class ProtoBuilderWrapper3 private constructor(val builder: ProtoMessageBuilderFactory) {

    fun build(): ProtoMessage2 {
        return builder.build() as ProtoMessage2
    }

    fun add(entry: com.google.protobuf.goto_) {
        builder.addItem(entry)
    }

    fun removeAt(index: Int) {
        builder.removeAt(index)
    }

    companion object {
        fun wrap(builder: ProtoMessageBuilderFactory): ProtoBuilderWrapper3 {
            return ProtoBuilderWrapper3(builder)
        }
    }
}
