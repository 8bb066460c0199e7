package unnamed

/**
 * The constructor value and currentValue both sum getAtt over the same five stats sources,
 * recomputed on each call.
 */
open class CombinedMetricsProvider : Checkpoint(computeFor(MetricsScope)) {
  companion object {
    private fun computeFor(scope: MetricsScope): Int {
      val m1 = SessionManager2.get().sessionStats()
      val m2 = FileMessage.shared.fileStats()
      val m3 = ActivityLifecycleTracker.activityStats()
      val m5 = MmkvConfigStore.userConfig().userStats()
      val m6 = MmkvConfigStore.deviceConfig().deviceStats()
      return (m1.getAtt() + m2.getAtt() + m3.getAtt() + m5.getAtt() + m6.getAtt())
    }
  }

  override fun currentValue(): Int {
    return computeFor(MetricsScope)
  }
}
