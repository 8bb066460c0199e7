package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

open class SheetDialogFragment : SafeDialogFragment() {

  private var builder : DialogPack? = null
  private var dialog : DialogHandle? = null

  /**
   * Created on first access and reused afterwards.
   */
  val builder2 : DialogPack
    get() = builder ?: DialogPack().also { builder = it }

  val dialog2 : DialogHandle?
    get() = dialog

  open fun configureBuilder(builder : DialogPack, savedInstanceState : Bundle?) {

  }

  /**
   * No content view; only the dialog is shown.
   */
  final override fun onCreateView(
    inflater : LayoutInflater,
    container : ViewGroup?,
    savedInstanceState : Bundle?
  ) : Nothing? {
    return null
  }

  override fun onCancel(dialogInterface : DialogInterface) {
    super.onCancel(dialogInterface)
    // Listeners are reached only after a dialog was built.
    dialog?.listener?.onCancel(dialogInterface)
  }

  override fun onDismiss(dialogInterface : DialogInterface) {
    super.onDismiss(dialogInterface)
    dialog?.listener?.onDismiss(dialogInterface)
  }

  override fun onShow(dialogInterface : DialogInterface) {
    super.onShow(dialogInterface)
    dialog?.listener?.onShow(dialogInterface)
  }

  override fun createDialog(savedInstanceState : Bundle?) : Dialog {
    // A dialog is built only on first creation or when isPersisted is set. Otherwise, or when
    // buildIfNotNull gives null, the fragment dismisses itself and returns the default dialog.
    if (savedInstanceState == null || isPersisted) {
      builder2.let {b ->
        configureBuilder(b, savedInstanceState)
        b.buildIfNotNull(activity)?.also {
          dialog = it
          return it.create()
        }
      }
    }
    dismiss()
    return super.onCreateDialog(savedInstanceState)
  }

  companion object
}
