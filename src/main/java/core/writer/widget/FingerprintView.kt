/*
 * Shows the fingerprint icon and briefly tints it red on a failed attempt. The layout is inflated
 * through Factory, the view properties are set up once inflation finishes, and flashError
 * schedules a runnable that restores the white tint. cancelReset drops that runnable, which also
 * happens on detach.
 */
package core.writer.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import core.writer.R

import shared.arch.ui.base.ViewProperty
import shared.arch.ui.base.ViewPropertyOwner
import shared.common.util.ToastUtil

class FingerprintView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr), ViewPropertyOwner {
    companion object Factory {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): FingerprintView {
            // With attachToRoot false, the parent only supplies layout params, and the layout root
            // must be a FingerprintView or the cast throws.
            val root = inflater.inflate(R.layout.widget_fingerprint, parent, false)
            return root as FingerprintView
        }
    }

    override var viewProperties: List<ViewProperty<*>>? = null

    private val imgView by bindView<ImageView>(R.id.imageView_widget_fingerprint)

    override fun onFinishInflate() {
        super.onFinishInflate()
        initViewProperties(this)
    }

    /**
     * This keeps a queued reset from running on a detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelReset()
    }

    private var resetTintRunnable: Runnable? = null

    /**
     * After a cancel, an icon that is already red stays red, because the restoring runnable never
     * runs.
     */
    fun cancelReset() {
        resetTintRunnable.run {
            if (this != null) {
                removeCallbacks(this)
                resetTintRunnable = null
            }
        }
    }

    // Tints the icon red, then restores white after a short delay
    fun flashError() {
        // Repeated failures restart the timer instead of stacking resets: failures at 0 ms and
        // 1000 ms restore white at 2600 ms.
        resetTintRunnable?.let(::removeCallbacks)

        imgView.run {
            imageTintList = ToastUtil.getInstance().getColorStateList(android.R.color.holo_red_light)
            if (resetTintRunnable == null) {
                resetTintRunnable = Runnable {
                    imgView.imageTintList = ToastUtil.getInstance().getColorStateList(android.R.color.white)
                }
            }
            this@FingerprintView.postDelayed(resetTintRunnable, 1600)
        }
    }
}
