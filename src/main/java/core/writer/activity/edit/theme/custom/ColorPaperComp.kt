/*
 * Binds the background-color controls of CustomDlgFrag. restoreState fills the palette from
 * LockPrefs or a resource default, then wires the button that opens a ColorPickerDialog. Picker
 * changes are written into the settings live. On dismiss, a chosen color is kept and the palette
 * is saved; otherwise the earlier background comes back.
 */
package core.writer.activity.edit.theme.custom

import android.os.Parcelable
import android.view.View
import core.writer.R
import core.writer.base.comp.BaseComp
import eb.LockPrefs
import jb.BackgroundKind
import bb.PickerDialog
import mc.AppContexts
import mc.ResourceUtils

/**
 * 处理背景颜色相关。
 */
class ColorPaperComp : BaseComp() {

  fun onOpenClick(v: View) {
    openColorPicker()
  }

  override fun restoreState(bundle: Parcelable?) {
    super.restoreState(bundle)
    val fragment = requireFragment() as CustomDlgFrag
    // An empty saved list, as on first use, shows the resource defaults instead; those defaults
    // are not saved back here.
    var colors = LockPrefs.get().getBgColors()
    if (colors.isEmpty()) {
      colors = ResourceUtils.loadIntArray(R.array.def_editor_bg_colors)
    }

    fragment.backgroundColorButton().setOnClickListener { v: View -> onOpenClick(v) }
    fragment.backgroundPalette().colors = colors
    fragment.backgroundPalette().onColorPick = { color ->
      fragment.settings().backgroundColor = color
    }
  }

  fun openColorPicker() {
    val fragment = requireFragment() as CustomDlgFrag
    val origin = fragment.settings().backgroundColor
    val kind = fragment.settings().backgroundKind
    val image = fragment.settings().backgroundImage

    fragment.settings().backgroundColor = origin

    val dialog = ColorPickerDialog()
    dialog.setDim(0f)
    dialog.setInitialColor(origin)
    dialog.setSelectedColor(origin)
    dialog.setShowAlpha(false)

    // 用于包含用户选择的颜色。
    val holder: MutableList<Int?> = mutableListOf(null)

    // Only this listener fills holder, so holder[0] stays null when the user never changes the
    // color.
    dialog.setOnColorChangeListener { color ->
      holder[0] = color
      fragment.settings().backgroundColor = color
    }

    dialog.setListener(
      object : PickerDialog.Listener {
        override fun onDismiss(dlg: PickerDialog) {
          super.onDismiss(dlg)
          val newColor = holder.firstOrNull()
          if (newColor != null) {
            fragment.backgroundPalette().selectedColor = newColor
            // The palette's list, as it stands after the selection, is saved so the next
            // restoreState shows it.
            val colors = fragment.backgroundPalette().colors
            LockPrefs.get().setBgColors(colors)

            fragment.settings().backgroundColor = newColor
          } else {
            // Nothing was chosen, so the background is restored by its earlier kind. COLOR gets
            // origin back, and IMAGE with a saved image gets that image. Any other case, including
            // IMAGE with a null image, gets the toolbar background color.
            if (kind === BackgroundKind.COLOR) {
              fragment.settings().backgroundColor = origin
            } else if (kind === BackgroundKind.IMAGE && image != null) {
              // 恢复以前的背景图片。
              fragment.settings().backgroundImage = image
            } else {
              fragment
                .settings()
                .backgroundColor = AppContexts.appContext()
                .colorOf(R.color.Toolbar_Background)
            }
          }
        }
      }
    )
    dialog.show(fragment.requireActivity())
  }
}
