/*
 * A dialog fragment whose dialog comes from a DialogBuilder rather than from a view. createDialog
 * lazily gets the builder, lets subclasses adjust it in configureBuilder, and keeps the
 * DialogHolder that createOrNull returns. Cancel, dismiss and show callbacks are forwarded to that
 * holder's events after the superclass handles them.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

open class SheetDialogFragment : BaseDialogFragment3() {

  private var builder : DialogBuilder? = null
  /**
   * Stays null until createOrNull succeeds, so lifecycle callbacks before that forward nothing.
   */
  private var dialog : DialogHolder? = null

  /**
   * The builder is created on first access and the same instance is reused afterwards.
   */
  val builder2 : DialogBuilder
    get() = builder ?: DialogBuilder().also { builder = it }

  val dialog2 : DialogHolder?
    get() = dialog

  /**
   * Default does nothing; it runs before each build, and savedInstanceState is non-null when the
   * dialog is rebuilt under isPersist.
   */
  open fun configureBuilder(builder : DialogBuilder, savedInstanceState : Bundle?) {

  }

  /**
   * Final and returning null, so subclasses supply no view here; all content comes from the built
   * dialog.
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
    dialog?.events?.onCancel(dialogInterface)
  }

  override fun onDismiss(dialogInterface : DialogInterface) {
    super.onDismiss(dialogInterface)
    dialog?.events?.onDismiss(dialogInterface)
  }

  override fun onShow(dialogInterface : DialogInterface) {
    super.onShow(dialogInterface)
    dialog?.events?.onShow(dialogInterface)
  }

  override fun createDialog(savedInstanceState : Bundle?) : Dialog {
    // A dialog is built only on first creation or when isPersist is set. Otherwise, or when
    // buildIfNotNull gives null, the fragment dismisses itself and returns the default dialog.
    if (savedInstanceState == null || isPersist) {
      builder2.let {b ->
        configureBuilder(b, savedInstanceState)
        b.createOrNull(activity)?.also {
          dialog = it
          // This return exits createDialog itself from inside the lambdas, skipping the dismiss
          // below.
          return it.dialog
        }
      }
    }
    dismiss()
    return super.onCreateDialog(savedInstanceState)
  }

  companion object
}
