/*
 * Keeps a JankStatsMonitor reference, plus a companion cachedValue shared by every instance and
 * starting at -1.
 */
package unnamed

open class CachedValueHolder(val storage: JankStatsMonitor) {

    open fun setEnabled(enabled: Boolean) {
        throw NullPointerException()
    }

    companion object {
        var cachedValue: Long = -1L
    }
}
