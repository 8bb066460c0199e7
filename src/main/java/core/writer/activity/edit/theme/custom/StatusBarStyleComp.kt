/*
 * Binds the light-status-bar switch of CustomDlgFrag to settings.lightStatusBar, showing a tip
 * toast on each toggle.
 */
package core.writer.activity.edit.theme.custom

import android.os.Build
import android.os.Parcelable
import android.view.View
import android.widget.CompoundButton
import core.writer.R
import core.writer.base.comp.BaseComp
import e7.ToastUtils
import mc.AppContexts

/**
 * 处理状态栏样式。
 */
class StatusBarStyleComp : BaseComp() {

  fun onLightStatusChanged(fragment: CustomDlgFrag, button: CompoundButton?, checked: Boolean) {
    fragment.settings().lightStatusBar = checked
    ToastUtils.showMessage(
      AppContexts.appContext(),
      R.string.tip_modification_after_dialog
    )
  }

  override fun restoreState(bundle: Parcelable?) {
    super.restoreState(bundle)
    // Light status bars need API 23. Below it, the switch is not made visible and gets no
    // listener.
    if (Build.VERSION.SDK_INT < 23) {
      return
    }

    val fragment = requireFragment() as CustomDlgFrag

    fragment.statusBarSwitch().visibility = View.VISIBLE
    // The checked state is set before the listener is attached, so it neither writes back nor
    // shows the toast.
    fragment.statusBarSwitch().isChecked = fragment.settings().lightStatusBar
    fragment.statusBarSwitch().setOnCheckedChangeListener { btn: CompoundButton, checked: Boolean ->
      onLightStatusChanged(fragment, btn, checked)
    }
  }
}
