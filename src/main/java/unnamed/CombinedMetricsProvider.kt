package unnamed

/**
 * The constructor value and currentValue both sum the counters of the same five change sources
 * (the working folder, file changes, the app's pauses, the sort order, the app's preferences),
 * recomputed on each call: a listing made earlier matches only while none of them moved.
 */
open class CombinedMetricsProvider : Checkpoint(computeFor()) {
  companion object {
    private fun computeFor(): Int {
      val homeKey = AppDirectories.INSTANCE.homeKey
      val fileMessageType = FileMessage.FILE_MSG_TYPE
      val pausedKey = ActivityLifecycleTracker.pausedKey
      val sortOrderKey = SortOrderSettings.preferenceKey
      val preferencesItem = AppPreferences2.liveValueItem
      return (homeKey.value + fileMessageType.value + pausedKey.value + sortOrderKey.value + preferencesItem.value)
    }
  }

  override fun currentValue(): Int {
    return computeFor()
  }
}
