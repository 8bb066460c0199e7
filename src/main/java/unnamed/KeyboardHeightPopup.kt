/*
 * Detects keyboard-driven layout changes through an invisible full-height popup attached to the
 * activity's content view. Its soft-input mode makes the popup resize when the input method shows
 * or hides, so each new layout of the inner view triggers onLayout. That callback reports the
 * view's screen Y and laid-out height to the registered listener. tryShow needs the anchor
 * attached to a window first; close drops the listener before dismissing.
 */
package unnamed

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow

class KeyboardHeightPopup(activity: Activity, val keyboardAdjust: Boolean) : PopupWindow(activity), LayoutObserverView.OnLayoutListener {
	private val contentView: LayoutObserverView = LayoutObserverView(activity)
	private val anchorView: ViewGroup = ActivityUtils.getContentViewGroup(activity)
	private val location = intArrayOf(0, 0)
	private var heightListener: KeyboardHeightListener? = null

	init {
		contentView.setOnLayoutListener(this@KeyboardHeightPopup)
		setContentView(contentView)

		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
		setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED)
		// Zero width keeps it out of sight; -1 is MATCH_PARENT, so the height tracks the resized
		// window.
		width = 0
		height = -1
	}


	fun setOnKeyboardHeightListener(listener: KeyboardHeightListener?) {
		heightListener = listener
	}


	// Repeated calls have no effect while the popup is showing.
	// Places this PopupWindow at (0,0) of the anchor view.
	fun tryShow(): Boolean {
		if (!isShowing && anchorView.windowToken != null) {
			// Zero is a fully transparent color.
			if (background !is ColorDrawable) setBackgroundDrawable(ColorDrawable(0))

			try {
				showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0)
			} catch (e: Exception) {
				Logs.instance.logger().error(e, "Failed to show PopupWindow to detect keyboard height")
			}

		}
		return isShowing
	}


	override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
		val visibleHeight = bottom - top

		// Layout passes with zero or negative height, such as before sizing, are not reported.
		if (visibleHeight > 0) {
			val y = contentY

			with(heightListener) {
				this?.onKeyboardHeightChanged(y, visibleHeight)
			}
		}
	}


	fun close() {
		// Cleared first so no report reaches the listener during or after dismissal.
		heightListener = null
		try {
			dismiss()
		} catch (ignored: Exception) {
		}

	}


	val contentY: Int
		get() {
			// Reuses one array; index 1 holds the screen Y.
			contentView.getLocationOnScreen(location)
			return location[1]
		}

	interface KeyboardHeightListener {
		fun onKeyboardHeightChanged(contentY: Int, keyboardHeight: Int)
	}

	companion object

}
