/*
 * Binds the text-color palette and picker of CustomDlgFrag. Palette picks write both the settings
 * and the activity's TextColorState. Picker changes update only TextColorState, as a live preview.
 * The settings and the saved palette change on dismiss, and only when a color was chosen.
 */
package core.writer.activity.edit.theme.custom

import android.os.Parcelable
import android.view.View
import bb.PickerDialog
import core.writer.R
import core.writer.base.comp.BaseComp
import eb.LockPrefs
import l9.TextColorState
import mc.ResourceUtils

/**
 * 处理文字颜色相关。
 */
class TextColorComp : BaseComp() {

  fun onOpenClick(v: View) {
    openColorPicker()
  }

  override fun restoreState(bundle: Parcelable?) {
    super.restoreState(bundle)
    val fragment = requireFragment() as CustomDlgFrag
    var colors = LockPrefs.get().getTextColors()
    // An empty saved list falls back to the resource defaults, which are not saved here.
    if (colors.isEmpty()) {
      colors = ResourceUtils.loadIntArray(R.array.def_editor_text_colors)
    }

    fragment.textColorButton().setOnClickListener { v: View -> onOpenClick(v) }
    fragment.textPalette().colors = colors
    fragment.textPalette()
      .onColorPick = { color ->
        fragment.settings().textColor = color
        activityStates().find(TextColorState::class.java).get().setTextColor(color)
      }
  }

  fun openColorPicker() {
    val fragment = requireFragment() as CustomDlgFrag
    val origin = fragment.settings().textColor
    val dialog = ColorPickerDialog()
    dialog.setDim(0f)
    dialog.setInitialColor(origin)
    dialog.setSelectedColor(origin)

    // 用于包含用户选择的颜色。
    val holder: MutableList<Int?> = mutableListOf(null)

    dialog.setOnColorChangeListener { color ->
      holder[0] = color
      // Settings are not touched here; they are written in onDismiss.
      activityStates().find(TextColorState::class.java).get().setTextColor(color)
    }

    dialog.setListener(
      object : PickerDialog.Listener {
        override fun onDismiss(dlg: PickerDialog) {
          super.onDismiss(dlg)
          val newColor = holder.firstOrNull() // 获取选中的颜色。
          // With no choice nothing is written, since this picker never changed the settings.
          if (newColor != null) {
            fragment.textPalette().selectedColor = newColor
            val colors = fragment.textPalette().colors
            // The palette list, as it stands after the selection, is saved for the next
            // restoreState.
            LockPrefs.get().setTextColors(colors)
            fragment.settings().textColor = newColor
          }
        }
      }
    )
    dialog.show(fragment.requireActivity())
  }
}
