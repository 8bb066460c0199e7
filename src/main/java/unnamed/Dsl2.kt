/*
 * Wraps a Dsl2Message.Builder in a Kotlin DSL class whose option property and setters forward
 * straight to that builder. The private constructor makes wrap() the only way to get one, and
 * build() produces the finished message.
 */
package unnamed

object Dsl2 {

    /**
     * Kotlin DSL wrapper around a [Dsl2Message.Builder].
     */
    class Builder private constructor(
        private val builder: Dsl2Message.Builder
    ) {
        companion object {
            fun wrap(builder: Dsl2Message.Builder): Builder = Builder(builder)
        }

        fun build(): Dsl2Message = builder.build()

        var option: Dsl2Message.Option
            get() = builder.getOption()
            set(value) {
                builder.setOption(value)
            }

        fun setEntry(value: Dsl2Message.Entry) {
            builder.setEntry(value)
        }

        fun setValue(value: com.google.protobuf.goto_) {
            builder.setValue(value)
        }
    }
}
