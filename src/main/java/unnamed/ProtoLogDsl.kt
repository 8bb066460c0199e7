/*
 * A thin wrapper that hides a ProtoLog.Builder behind a private constructor, so instances come
 * only from create. Each setter forwards its value to the same field of the wrapped builder and
 * returns nothing, so calls can't be chained. Callers set whatever fields they need, then call
 * build to get the ProtoLog.
 */
package unnamed

/**
 * The wrapper holds the caller's builder object itself, so values set through it also show on that
 * builder.
 */
class ProtoLogDsl private constructor(private val builder: ProtoLog.Builder) {

    companion object {

        fun create(builder: ProtoLog.Builder): ProtoLogDsl {
            return ProtoLogDsl(builder)
        }

    }

    fun setDoubleValue(value: Double) {
        builder.setDoubleValue(value)
    }

    fun setFirstText(value: String) {
        builder.setFirstText(value)
    }

    fun setSecondText(value: String) {
        builder.setSecondText(value)
    }

    fun setThirdText(value: String) {
        builder.setThirdText(value)
    }

    fun setIntValue(value: Int) {
        builder.setIntValue(value)
    }

    fun setFirstNumber(value: Long) {
        builder.setFirstNumber(value)
    }

    fun setFourthText(value: String) {
        builder.setFourthText(value)
    }

    fun setFifthText(value: String) {
        builder.setFifthText(value)
    }

    fun setSixthText(value: String) {
        builder.setSixthText(value)
    }

    fun setSeventhText(value: String) {
        builder.setSeventhText(value)
    }

    fun setEighthText(value: String) {
        builder.setEighthText(value)
    }

    fun setNinthText(value: String) {
        builder.setNinthText(value)
    }

    fun setSecondNumber(value: Long) {
        builder.setSecondNumber(value)
    }

    fun setThirdNumber(value: Long) {
        builder.setThirdNumber(value)
    }

    fun setFourthNumber(value: Long) {
        builder.setFourthNumber(value)
    }

    /**
     * The result carries only the fields set before this call.
     */
    fun build(): ProtoLog {
        return builder.build()
    }

}
