/*
 * Wraps a ValueListMessage builder behind a private constructor that only create can reach,
 * forwarding value additions and build to it and exposing its non-null values list.
 */
package unnamed

import java.util.Objects

class MessageBuilder private constructor(private val builder: ValueListMessage.Builder) {

    companion object {
        fun create(builder: ValueListMessage.Builder) = MessageBuilder(builder)
    }

    fun build(): ValueListMessage {
        return builder.build()
    }

    fun addAllValues(values: v53<Any?, Any?>, value: Iterable<Any?>) {
        builder.addAllValues(value)
    }

    fun createList(): v53<Any?, Any?> {
        return v53(Objects.requireNonNull(builder.valuesList))
    }
}
