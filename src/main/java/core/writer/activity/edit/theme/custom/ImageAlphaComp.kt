/*
 * Binds the image-alpha slider and the image dark-mode switch of CustomDlgFrag to its settings.
 * restoreState copies the current values into the widgets before attaching listeners, so those
 * initial values are not written back.
 */
package core.writer.activity.edit.theme.custom

import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.SeekBar
import core.writer.base.comp.BaseComp
import hd.SimpleSeekListener
import jb.ContentTone

/**
 * 处理图片透明度。
 */
class ImageAlphaComp : BaseComp() {

  fun onSliderTouch(fragment: CustomDlgFrag, v: View?, event: MotionEvent): Boolean {
    if (event.action == MotionEvent.ACTION_DOWN) {
      // Keeps the parent from intercepting the drag once it starts; returning false lets the
      // SeekBar still handle the event.
      fragment.alphaSlider().parent.requestDisallowInterceptTouchEvent(true)
    }
    return false
  }

  fun onDarkModeChanged(fragment: CustomDlgFrag, button: CompoundButton?, checked: Boolean) {
    // Checked maps to ContentTone.DARK and unchecked to LIGHT, and the tone's mode is what gets
    // stored.
    val tone = if (checked) ContentTone.DARK else ContentTone.LIGHT
    fragment.settings().imageTone = tone.toMode()
  }

  override fun restoreState(bundle: Parcelable?) {
    super.restoreState(bundle)
    val fragment = requireFragment() as CustomDlgFrag

    fragment.alphaSlider().progress = fragment.settings().imageAlpha
    fragment.alphaSlider().setOnTouchListener { v: View, event: MotionEvent ->
      onSliderTouch(fragment, v, event)
    }
    fragment.alphaSlider().setOnSeekBarChangeListener(
      object : SimpleSeekListener() {
        override fun onProgressChanged(sb: SeekBar, arg1: Int, arg2: Boolean) {
          fragment.settings().imageAlpha = arg1
        }

        override fun onStopTrackingTouch(sb: SeekBar) {
          super.onStopTrackingTouch(sb)
          // Writes the final progress once more when the drag ends, after the per-step writes in
          // onProgressChanged.
          fragment.settings().imageAlpha = sb.progress
        }
      }
    )

    fragment.darkModeSwitch().isChecked = fragment.settings().imageDarkMode
    fragment.darkModeSwitch().setOnCheckedChangeListener { btn: CompoundButton, checked: Boolean ->
      onDarkModeChanged(fragment, btn, checked)
    }
  }
}
