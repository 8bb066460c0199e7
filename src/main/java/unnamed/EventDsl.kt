/*
 * Wraps a response message builder factory and forwards each set and add call straight to it, so
 * all state lives in that builder; build casts the builder's result to ResponseMessageBuilder.
 */
package unnamed

class EventDsl private constructor(private val builder: AdDataRefreshResponse.ResponseMessageBuilder.ResponseMessageBuilderFactory) {
    companion object {
        fun wrap(builder: AdDataRefreshResponse.ResponseMessageBuilder.ResponseMessageBuilderFactory): EventDsl {
            return EventDsl(builder)
        }
    }

    fun setK(value: ProtoMessage2) {
        builder.setK(value)
    }

    /**
     * Reads back whatever gt value the wrapped builder currently holds, so it reflects earlier
     * setGt calls made through this wrapper or directly on the builder.
     */
    fun getGt(): GtEvent {
        val r = builder.gt
        return r
    }

    fun setGt(value: GtEvent) {
        builder.setGt(value)
    }

    fun setGc(value: GcEvent) {
        builder.setGc(value)
    }

    fun setQc(value: QcEvent) {
        builder.setQc(value)
    }

    fun setMd(value: AdSessionMessage) {
        builder.setMd(value)
    }

    fun setXy(value: XyEvent) {
        builder.setXy(value)
    }

    fun setIj(value: IjEvent) {
        builder.setIj(value)
    }

    /**
     * The cast throws ClassCastException if the builder returns any other type.
     */
    fun build() = builder.build() as AdDataRefreshResponse.ResponseMessageBuilder

    fun addQc(value: AdRevenueRecord) {
        builder.addQc(value)
    }

    fun addY(value: AdDataRequest) {
        builder.addY(value)
    }

    fun addZb(value: ZbEvent) {
        builder.addZb(value)
    }

    fun addCb(value: CbEvent) {
        builder.addCb(value)
    }

    fun setN1b(value: ChangeEvent) {
        builder.setN1b(value)
    }

}
