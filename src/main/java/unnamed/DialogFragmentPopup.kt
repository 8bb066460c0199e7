/*
 * Shows a popup as a dialog fragment and ends it when that dialog goes away. `show` passes the
 * activity's support `FragmentManager` to `showDialog`. That method reuses a fragment already
 * registered under the popup's tag, or builds one through `createDialog`. It then makes this
 * object the listener and shows only a new fragment. Cancel and dismiss both finish with
 * `DISMISS`.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import java.util.concurrent.atomic.AtomicInteger
import unnamed.BaseDialogFragment.FinishReason.DISMISS

abstract class DialogFragmentPopup() : BaseDialogFragment(), ResultListener5 {

  override fun show(popup: PopupPack, activity: FragmentActivity): kotlin.Boolean {
    return showDialog(popup, activity.supportFragmentManager)
  }

  abstract fun createDialog(popup: PopupPack): Message4?

  fun showDialog(popup: PopupPack, manager: FragmentManager): kotlin.Boolean {
    val tag = popup.getFragmentTag()
    val existing = manager.findFragmentByTag(tag) as? Message4
    // This returns false only when no fragment exists and `createDialog` returns null.
    val dialogFragment = existing ?: createDialog(popup) ?: return false
    // A reused fragment also gets this listener, so its callbacks reach the current instance.
    dialogFragment.setListener(this)
    // Only a newly created dialog has to be shown.
    if (existing == null) {
      dialogFragment.show(manager, tag)
    }
    return true
  }

  override fun onShow(dialog: Message4?) {
    super<ResultListener5>.onShow(dialog)
  }

  override fun onCancel(dialog: Message4) {
    super<ResultListener5>.onCancel(dialog)
    finishWith(DISMISS)
  }

  override fun onDismiss(dialog: Message4) {
    super<ResultListener5>.onDismiss(dialog)
    finishWith(DISMISS)
  }


  companion object {
    // Reuses the tag stored in the bundle, or creates a unique one and stores it.
    fun PopupPack.getFragmentTag(): String {
      // An empty stored tag counts as missing, and a new tag looks like `Companion1`, which is
      // saved so that later calls find the same fragment.
      return bundle?.getString("dlg_frag_popup_fragment_tag")?.takeIf { it.isNotEmpty() }
        ?: Companion::class.java.simpleName.plus(counter.incrementAndGet()).also {
          ensureBundle().putString("dlg_frag_popup_fragment_tag", it)
        }
    }

    /**
     * A single counter is shared by every popup, which keeps the generated tags distinct.
     */
    private val counter = AtomicInteger(0)
  }

}
