/*
 * Binds the image-position slider of CustomDlgFrag to settings.imagePosition, scaling the float by
 * 100 into slider progress and back.
 */
package core.writer.activity.edit.theme.custom

import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import core.writer.base.comp.BaseComp
import hd.SimpleSeekListener

/**
 * 处理图片位置。
 */
class ImagePositionComp : BaseComp() {

  fun onSliderTouch(fragment: CustomDlgFrag, v: View?, event: MotionEvent): Boolean {
    if (event.action == MotionEvent.ACTION_DOWN) {
      // Stops the parent from taking over the drag; returning false lets the SeekBar keep handling
      // the touch.
      fragment.positionSlider().parent.requestDisallowInterceptTouchEvent(true)
    }
    return false
  }

  override fun restoreState(bundle: Parcelable?) {
    super.restoreState(bundle)
    val fragment = requireFragment() as CustomDlgFrag

    // toInt truncates, so a position of 0.357 shows as 35, and moving the slider then writes 0.35
    // back.
    fragment.positionSlider().progress = (fragment.settings().imagePosition * 100).toInt()
    fragment.positionSlider().setOnTouchListener { v: View, event: MotionEvent ->
      onSliderTouch(fragment, v, event)
    }
    fragment.positionSlider().setOnSeekBarChangeListener(
      object : SimpleSeekListener() {
        override fun onProgressChanged(sb: SeekBar, arg1: Int, arg2: Boolean) {
          // Progress 35 gives 0.35, and the value is written on every step.
          fragment.settings().imagePosition = arg1 / 100.0f
        }

        override fun onStopTrackingTouch(sb: SeekBar) {
          super.onStopTrackingTouch(sb)
          fragment.settings().imagePosition = sb.progress / 100.0f
        }
      }
    )
  }
}
