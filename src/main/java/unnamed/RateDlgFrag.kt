/*
 * Rating dialog with five star buttons, shown as a persisted popup built by Factory. Opening the
 * view records that the review guide was shown. The first tap on a star stores a rating of one to
 * five, fills the stars up to the tapped one with a short animation, then dismisses. For one to
 * four stars, it also queues the feedback dialog; for five stars, it calls markRated instead.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RateDlgFrag : BaseDialogFragment3(), View.OnClickListener {
    override fun getLayoutRes(): Int = ResourceIds3.rateDialog
    private val container: ViewGroup by bind<ViewGroup>(ResourceIds11.container, null)
    /**
     * Backs isPersist and setPersist and starts true.
     */
    private var enabled: Boolean = true
    override fun isPersist(): Boolean {
        return this.enabled
    }

    override fun setPersist(persist: Boolean) {
        this.enabled = persist
    }

    private val starBtn0: ImageView by bind<ImageView>(ResourceIds11.starBtn0, null)
    private val starBtn1: ImageView by bind<ImageView>(ResourceIds11.starBtn1, null)
    private val starBtn2: ImageView by bind<ImageView>(ResourceIds11.starBtn2, null)
    private val starBtn3: ImageView by bind<ImageView>(ResourceIds11.starBtn3, null)
    private val starBtn4: ImageView by bind<ImageView>(ResourceIds11.starBtn4, null)
    /**
     * The order matters: an index in this array equals the star number minus one, both in onClick
     * and in animStars.
     */
    private val starViews: Array<ImageView> by lazy(LazyThreadSafetyMode.NONE) { arrayOf(
        starBtn0, starBtn1, starBtn2, starBtn3, starBtn4
    ) }

    override fun onCreate(arguments: Bundle?) {
        super.onCreate(arguments)
        StyleDefaults.applyBaseStyle(style)
    }

    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)
        val bottomInsets = InsetsSetup.setupBottom()
        bottomInsets.attachTo(container)
        for (view in starViews) {
            view.setOnClickListener(this)
        }

        // Set as soon as the view exists, whether or not a star is tapped.
        MmkvConfigStore.getNativeValue().setShownReviewGuide(true)
    }

    private suspend fun animStars(selectedStar: Int) {
        // Stars up to and including selectedStar are tinted, filled and scaled to 1.1 around their
        // centre, one every 100 ms. For example, selectedStar 2 fills stars 0 to 2 over about 300
        // ms.
        for ((i, starView) in starViews.withIndex()) {
            if (i <= selectedStar) {
                starView.imageTintList = LocaleResourceCache.getCurrentResources().getColorStateList(ResourceIds24.starTint)
                starView.setImageResource(ResourceIds9.starFilled)

                starView.pivotX = starView.width / 2f
                starView.pivotY = starView.height / 2f
                starView.scaleX = 1.1f
                starView.scaleY = 1.1f

                delay(100.milliseconds)
            }
        }
    }

    private fun navigateToRating() {
        // With no popup queue, navigation is skipped, but the caller still dismisses this dialog.
        val queue = ComponentAccess.getComponent(this) ?: return
        queue.enqueue(FeedbackDialogFragment.fragmentFactory(), true)
    }


    /**
     * Set on the first valid tap, so later taps during the animation are ignored.
     */
    private var clicked: Boolean = false
    override fun onClick(v: View) {
        val starIndex = starViews.indexOf(v)
        // indexOf gives -1 for a view that is not one of the stars.
        if (clicked || starIndex < 0) return
        clicked = true

        PropertyRegistry.getState().setRating(starIndex + 1)

        val scope = lifecycleScope
        // Runs in the fragment's lifecycleScope, so the animation and the dismissal stop if the
        // fragment is destroyed first.
        scope.launch {
            animStars(starIndex)
            // Indices 0 to 3 lead to the feedback dialog; only index 4 reaches markRated.
            if (starIndex < 4) {
                navigateToRating()
                dismiss()
                return@launch
            }

            PropertyRegistry.getState().markRated()
            dismiss()
        }
    }


    companion object {
        fun provideFactory(): PopupPack {
            // Marked persisted, which matches the persist flag defaulting to true.
            return PopupPack(Factory::class.java).markPersisted()
        }

        class Factory : BaseRenderer() {
            /**
             * Each call returns a new dialog; args are not read.
             */
            override fun createFragment(args: PopupPack): RateDlgFrag {
                return RateDlgFrag()
            }
        }
    }
}
