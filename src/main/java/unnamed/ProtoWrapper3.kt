/*
 * Exposes an OptionLegacy.Builder's start, end, step and limit as Kotlin properties that read and
 * write the builder directly, so changes made through either the wrapper or the builder are seen
 * by both.
 */
package unnamed

/**
 * Thin wrapper around a protobuf [OptionLegacy.Builder].
 */
class ProtoWrapper3(
    /** Underlying builder. */
    val builder: OptionLegacy.Builder,
) {

    var start: Int
        get() = builder.start
        set(value) {
            builder.setStart(value)
        }

    var end: Int
        get() = builder.end
        set(value) {
            builder.setEnd(value)
        }

    var step: Int
        get() = builder.step
        set(value) {
            builder.setStep(value)
        }

    var limit: Int
        get() = builder.limit
        set(value) {
            builder.setLimit(value)
        }

    /** Builds the wrapped builder. */
    fun build(): OptionLegacy {
        // Under protobuf builder rules the returned message is a separate snapshot that later
        // setters do not change.
        return builder.build()
    }

    companion object {
        /** Wraps an existing [OptionLegacy.Builder]. */
        fun wrap(builder: OptionLegacy.Builder): ProtoWrapper3 {
            return ProtoWrapper3(builder)
        }
    }
}
