/*
 * Shows an error as a dialog, holding it back until a resumed FragmentActivity exists. handleError
 * works on the main thread, and from other threads it posts ShowErrorRunnable instead. In silent
 * mode the error is only reported. With a resumed FragmentActivity the dialog appears at once.
 * Otherwise the text is stored as the pending error, and an instance of this class is registered
 * to show it on a later resume. The dialog's positive button opens a detail dialog through
 * retryAction.
 */
package unnamed

import android.app.Activity
import androidx.fragment.app.FragmentActivity

class ActivityErrorCallback(private var pendingMessage: String?) : ActivityLifecycleTracker.LifecycleCallbacks {
  companion object Companion {
    fun retryAction(s: String, activity: FragmentActivity) {
      ErrorDetailDialog.newInstance(LocaleResourceCache.currentResources.getString(StringIds.errorTitle), s)
        .show(activity)
    }

    /**
     * Returns true only when a non-empty pending error is stored and the activity exists and is
     * not finishing. Even then, showErrorDialog may still suppress the dialog.
     */
    fun showPendingError(activity: FragmentActivity?): Boolean {
      val s = MmkvConfigStore.appConfig().pendingError
      if (s.isNullOrEmpty() || activity == null || activity.isFinishing) {
        return false
      }
      showErrorDialog(activity, s)
      return true
    }

    fun showErrorDialog(activity: FragmentActivity, s: String) {
      // The pending error is cleared before the disabled check, so a suppressed dialog still
      // consumes it and showPendingError will not find it again.
      MmkvConfigStore.appConfig().pendingError = null
      if (MmkvConfigStore.appConfig().errorDialog().isDisabled()) {
        return
      }
      val message = LocaleResourceCache.currentResources.getString(StringIds.errorPrefix) + "\n\n" + s
      DialogBuilder().also { it.titleRes = StringIds.errorTitle; it.message = message }
        .setPositiveButton(StringIds.errorAction) { retryAction(s, activity) }
        .showOrNull(activity)
    }

    fun handleError(t: EditionState) {
      if (MainThreadPoster.isMainThread()) {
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
          showErrorDialog(activity, s)
          return
        }
        MmkvConfigStore.appConfig().pendingError = s
        // The callback keeps its own copy of the text, separate from the stored pending error.
        tracker.register(ActivityErrorCallback(s))
      } else {
        MainThreadPoster.getMainHandler().post(ShowErrorRunnable(t))
      }
    }

  }

  override fun onActivityStarted(activity: Activity?) {
    super.onActivityStarted(activity)
  }

  override fun onActivityPaused3(activity: Activity?) {
    super.onActivityPaused3(activity)
  }

  override fun onActivityResumed3(activity: Activity) {
    super.onActivityResumed3(activity)
    val s = pendingMessage
    if (s.isNullOrEmpty() || activity.isFinishing) {
      return
    }
    // 仅 FragmentActivity 能显示对话框，否则继续等待。
    if (activity !is FragmentActivity) {
      return
    }
    // The message is cleared before showing, so later resumes handled by this callback show
    // nothing more.
    pendingMessage = null
    showErrorDialog(activity, s)
  }

  override fun onActivityStopped3(activity: Activity?) {
    super.onActivityStopped3(activity)
  }

}
