/*
 * Wraps a ProtoResponse.Result.Builder and forwards each call unchanged. Add methods append
 * events, records, items and rows, set methods fill the local buffer, footer and sequence, and
 * build returns the Result.
 */
package unnamed

import com.google.protobuf.goto_
import com.google.protobuf.synchronized_

class ListBuilder(private val builder: ProtoResponse.Result.Builder) {
    companion object Factory {
        fun create(builder: ProtoResponse.Result.Builder): ListBuilder {
            return ListBuilder(builder)
        }
    }

    fun addEvent(event: SessionEvent2) {
        builder.addEvent(event)
    }

    fun addRecord(record: FetchResult3) {
        builder.addRecord(record)
    }

    fun addItem(item: AdvertisingIdMessage) {
        builder.addItem(item)
    }

    /**
     * Only what was added or set before this call is in the returned Result.
     */
    fun build(): ProtoResponse.Result {
        return builder.build()
    }

    fun setLocalBuffer(value: synchronized_) {
        builder.setLocalBuffer(value)
    }

    fun addRow(value: synchronized_) {
        builder.addRow(value)
    }

    fun setFooter(value: goto_) {
        builder.setFooter(value)
    }

    fun setSequence(sequence: SequenceData) {
        builder.setSequence(sequence)
    }

}
