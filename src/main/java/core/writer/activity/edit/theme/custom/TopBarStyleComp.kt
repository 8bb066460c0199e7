/*
 * Binds the top-bar dark switch and style picker of CustomDlgFrag. The switch maps to BarMode.DARK
 * or LIGHT. The style button opens an OptionPopup listing every TopBarStyle by its toString, and
 * the label shows the same string.
 */
package core.writer.activity.edit.theme.custom

import core.kit.CoreApp
import android.os.Parcelable
import android.view.View
import android.widget.CompoundButton
import core.writer.base.comp.BaseComp
import hd.OptionPopup
import jb.BarMode
import jb.TopBarStyle

/**
 * 处理顶栏样式。
 */
class TopBarStyleComp : BaseComp() {

  fun onDarkModeChanged(fragment: CustomDlgFrag, button: CompoundButton?, checked: Boolean) {
    fragment.settings().topBarMode = if (checked) BarMode.DARK else BarMode.LIGHT
  }

  fun onTitleClick(v: View?) {
    openStylePicker()
  }

  override fun restoreState(bundle: Parcelable?) {
    super.restoreState(bundle)
    val fragment = requireFragment() as CustomDlgFrag

    fragment.topBarDarkSwitch().isChecked = fragment.settings().topBarMode === BarMode.DARK
    fragment.topBarDarkSwitch().setOnCheckedChangeListener { btn: CompoundButton, checked: Boolean ->
      onDarkModeChanged(fragment, btn, checked)
    }

    fragment.topBarStyleButton().setOnClickListener { v: View -> onTitleClick(v) }
    fragment.topBarStyleText().text = fragment.settings().topBarStyle.toString()
  }

  fun openStylePicker() {
    val fragment = requireFragment() as CustomDlgFrag

    // Falls back to the application instance when no context is found.
    val context = findContext() ?: CoreApp.instance
    val popup = OptionPopup(context, fragment.topBarStyleText())

    val allowed = TopBarStyle.values()
    val items = allowed.map { it.toString() }
    popup.setItems(items) { position: Int, item: String ->
      val style = allowed[position]
      // Picking the current style again changes neither the settings nor the label.
      if (fragment.settings().topBarStyle !== style) {
        fragment.settings().topBarStyle = style
        fragment.topBarStyleText().text = item
      }
      true
    }
    popup.show()
  }
}
