/*
 * Supplies the main activity layout and fades the content frame from transparent to opaque over
 * 200 ms on a fresh start. A restored state skips the fade. The running animator is kept so
 * cancelAnimation, called from FadeInListener and onDestroy, can stop it.
 */
package core.writer.activity.main

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewPropertyAnimator
import core.writer.R
import core.writer.base.comp.ViewComp

class MainViewComp : ViewComp() {

    private var alphaAnimator: ViewPropertyAnimator? = null

    override val layoutRes = R.layout.activity_main

    private fun startFadeIn() {
        val content: View? = findView(R.id.frameLayout_main_content)
        // The content is hidden now and the fade starts next frame, so the first frame draws it
        // invisible.
        content?.alpha = 0f
        content?.let { view ->
            view.postOnAnimation { fadeInContent(view) }
        }
    }

    private fun fadeInContent(view: View) {
        alphaAnimator = view.animate()
                .alpha(1f)
                .setDuration(200)
                .setListener(FadeInListener(this))
                .apply {
                    start()
                }
    }

    internal fun cancelAnimation() {
        alphaAnimator?.apply {
            // The listener is removed before cancel so the cancel event does not reenter this
            // method.
            setListener(null)
            cancel()
        }
        alphaAnimator = null
    }

    override fun onSaveState(): Bundle = Bundle()

    override fun onCreateState(savedState: Parcelable?) {
        super.onCreateState(savedState)

        if (savedState != null) {
            cancelAnimation()
        } else {
            startFadeIn()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        cancelAnimation()
    }
}
