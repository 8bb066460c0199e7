package unnamed

/**
 * The constructor value and currentValue both sum the counters of the same five change sources
 * (the working folder, file changes, the app's pauses, the sort order, the app's preferences),
 * recomputed on each call: a listing made earlier matches only while none of them moved.
 */
open class CombinedMetricsProvider : Checkpoint(computeFor()) {
  companion object {
    private fun computeFor(): Int {
      val m1 = AppDirectories.INSTANCE.homeKey
      val m2 = FileMessage.FILE_MSG_TYPE
      val m3 = ActivityLifecycleTracker.pausedKey
      val m5 = SortOrderSettings.preferenceKey
      val m6 = AppPreferences2.liveValueItem
      return (m1.value + m2.value + m3.value + m5.value + m6.value)
    }
  }

  override fun currentValue(): Int {
    return computeFor()
  }
}
