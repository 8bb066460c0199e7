/*
 * Main-thread step of handleError. It reports the error if silent, shows the dialog on a resumed
 * FragmentActivity, or stores the error as pending for a later resume.
 */
package unnamed

import androidx.fragment.app.FragmentActivity

class ShowErrorRunnable(private val t: EditionState) : Runnable {
  override fun run() {
    val s = t.toString()
    if (ConfigProvider2.shared.current().isSilent()) {
      ErrorReporter.report(t)
      return
    }
    val tracker = ActivityLifecycleTracker
    val activity = when {
      tracker.isResumed() -> tracker.currentActivity()
      else -> null
    }
    if (activity is FragmentActivity) {
      ActivityErrorCallback.showErrorDialog(activity, s)
      return
    }
    MmkvConfigStore.appConfig().pendingError = s
    tracker.register(ActivityErrorCallback(s))
  }
}
