/*
 * Shows a five-star rating dialog and reacts to the first star tapped. onClick turns the tapped
 * view into an index, reports a rating of index + 1, then runs a coroutine that fills the stars
 * one by one before dismissing. Ratings below five first enqueue a ComposeFragment; five stars log
 * an analytics event instead. The `clicked` flag makes only the first valid tap count, and the
 * companion factory builds the dialog from a persisted PopupPack.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RateDialogFragment : BaseDialogFragment2(), View.OnClickListener {

    private val container by ViewBinder2.bind<ViewGroup>(this, ResourceIds12.wb)
    private val starBtn0 by ViewBinder2.bind<ImageView>(this, ResourceIds12.W4)
    private val starBtn1 by ViewBinder2.bind<ImageView>(this, ResourceIds12.X4)
    private val starBtn2 by ViewBinder2.bind<ImageView>(this, ResourceIds12.Y4)
    private val starBtn3 by ViewBinder2.bind<ImageView>(this, ResourceIds12.Z4)
    private val starBtn4 by ViewBinder2.bind<ImageView>(this, ResourceIds12.a5)

    /**
     * Array order fixes each star's index (0 to 4), which onClick reports as a rating of index + 1
     * and animStars compares against its threshold.
     */
    private val starButtons by lazy(LazyThreadSafetyMode.NONE) {
        arrayOf(starBtn0, starBtn1, starBtn2, starBtn3, starBtn4)
    }

    /**
     * Set on the first valid tap and never reset, so later taps do nothing.
     */
    private var clicked = false
    private var cancelable: Boolean = true

    override fun isCancelable(): Boolean = cancelable

    /**
     * Does not call super, so the flag is kept only here and read back by isCancelable.
     */
    override fun setCancelable(cancelable: Boolean) {
        this.cancelable = cancelable
    }

    override fun getLayoutRes(): Int = LayoutIds.d0

    companion object {

        fun buildSpec() = PopupPack(RateDialogFragmentFactory::class.java).markPersisted()

        class RateDialogFragmentFactory : BaseRenderer() {
            override fun create(pack: PopupPack) = RateDialogFragment()
        }
    }

    // Highlights every star up to and including the given index, one every 100 ms.
    private suspend fun animStars(threshold: Int) {
        // With threshold 2, stars 0 to 2 are filled with about 300 ms of delay, and stars 3 and 4
        // are skipped.
        for ((index, view) in starButtons.withIndex()) {
            if (index <= threshold) {
                view.imageTintList = ThemeColors.get().stateListFor(ResourceIds25.starTint)
                view.setImageResource(DrawableIds2.starFilled)
                view.pivotX = 0.5f
                view.pivotY = 0.5f
                view.scaleX = 1.1f
                view.scaleY = 1.1f
                delay(100)
            }
        }
    }

    private fun openFeedback() {
        // With no component available, no feedback screen is shown, but the dialog is still
        // dismissed.
        val navigator = ComponentAccess.getComponent(this) ?: return
        navigator.enqueue(ComposeFragment.create(), true)
    }

    override fun onClick(view: View) {
        // Views that are not stars give -1 and are ignored.
        val index = starButtons.indexOf(view)
        if (clicked || index < 0) return
        clicked = true

        StringProvider.instance.onStarSelected(index + 1)

        // Runs in lifecycleScope, so if the fragment is destroyed mid-animation, dismiss is not
        // reached.
        lifecycleScope.launch {
            animStars(index)
            // Index 4 is the fifth star; tapping the third star (index 2) reports 3 and opens
            // feedback.
            if (index < 4) {
                // Fewer than five stars
                openFeedback()
                dismiss()
            } else {
                AppServices.analytics.logFiveStars()
                dismiss()
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        StyleDefaults.applyBaseStyle(dialogStyle())
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        Analytics.get().tracker().trackView(container)

        starButtons.forEach {
            it.setOnClickListener(this)
        }

        MmkvConfigStore.getNativeValue().setEnabled(true)
    }
}
