/*
 * Overlays a next/skip button and an optional profile info button on a ViewPager2 screen, placing
 * both in the shared container. Each button is built lazily on its first getter call, added to the
 * container once and cached in its field. Later calls only update the cached view. Every page
 * selection refreshes both buttons. The next button's label, gravity, icon placement and
 * background depend on whether the registered billing handler class matches the registry default.
 */
package unnamed

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import core.writer.R
import androidx.viewpager2.widget.ViewPager2

class PageSwitcherFragment : BindingFragment() {
    private var nextButton: IconTextView? = null

    private var infoButton: IconTextView? = null

    private val container: FrameLayout by bind(R.id.flContainer, null)

    private val viewPager: ViewPager2 by bind(R.id.viewPager, null)

    override fun onReady() {
        super.onReady()

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                updateNextButton()
                updateInfoVisibility()
            }
        })
        // Posting defers the first label and gravity setup until after the current UI message,
        // since no page-selected callback is relied on for the initial state.
        viewPager.post {
            updateNextButton()
        }
    }

    fun getInfoButton(): IconTextView? {
        // The profile check comes before the cache lookup, so this returns null whenever no other
        // profile is found, even if a button was already built.
        val profile = PurchaseManager.INSTANCE.findOtherProfile() ?: return null

        infoButton?.let { return it }

        val existingButton = IconTextView(requireContext()).apply {
            setText(profile.title)

            ViewExtensionsKt.setThrottledClickAction(this, 400L) {
                onInfoClicked(profile)
            }

            // The observer is bound to this fragment's lifecycle, and each emission rechecks
            // whether the shown profile has become current.
            PurchaseManager.INSTANCE.getViewModel().observe(this@PageSwitcherFragment) {
                handleInfoResult(profile)
            }
        }

        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            this.gravity = Gravity.END

            // 64dp converted to pixels
            this.topMargin = (64f * DisplayProperties.current().density + 0.5f).toInt()
        }

        container.addView(existingButton, layoutParams)
        existingButton.setIconPosition(true, false)
        // Passes the pager's layout direction so the background matches RTL or LTR.
        existingButton.setBackgroundStyle(ViewExtensionsKt.isRtl(viewPager), false)

        infoButton = existingButton
        return existingButton
    }

    fun getNextButton(): IconTextView {
        nextButton?.let { return it }

        val existingButton = IconTextView(requireContext()).apply {
            ViewExtensionsKt.setThrottledClickAction(this, 400L) {
                advancePage()
            }
        }

        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // 16dp converted to pixels
            topMargin = (16f * DisplayProperties.current().density + 0.5f).toInt()
        }

        container.addView(existingButton, layoutParams)

        nextButton = existingButton
        return existingButton
    }

    private fun advancePage() {
        // Wraps around. With 3 pages on index 2, the next index is 3 % 3 = 0, the first page. With
        // no adapter the count falls back to 1, so the result is always 0.
        val page = viewPager.currentItem + 1
        val count = viewPager.adapter?.itemCount ?: 1

        viewPager.setCurrentItem(page % count)
    }

    private fun onInfoClicked(profile: SessionComponent) {
        PurchaseManager.INSTANCE.switchProfile(profile)
    }

    // Tells the host once the shown profile has become the current one
    private fun handleInfoResult(profile: SessionComponent) {
        if (PurchaseManager.INSTANCE.getCurrentProfile() == profile) {
            (hostFragment as? FeatureDialogFragment)?.transferAndShow()
        }
    }

    fun updateInfoVisibility() {
        // INVISIBLE keeps the button's layout space, unlike GONE. This getter call may create the
        // button.
        getInfoButton()?.visibility =
            if (events().requireComponent(BillingClassRegistry::class.java).handlerClass == BillingClassRegistry.DEFAULTS.firstClass) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
    }

    fun updateNextButton() {
        val button = getNextButton()
        // The same handler comparison drives the label, background, icon position and gravity
        // below.
        val visible = events().requireComponent(BillingClassRegistry::class.java).handlerClass == BillingClassRegistry.DEFAULTS.firstClass
        button.setText(
            if (visible) {
                R.string.movies_next_button
            } else {
                R.string.movies_skip_button
            }
        )
        button.setBackgroundStyle(ViewExtensionsKt.isRtl(viewPager), visible.not())
        button.setIconPosition(visible, visible.not())
        val params = button.layoutParams as FrameLayout.LayoutParams
        params.gravity =
            when (visible) {
                true -> Gravity.END
                else -> Gravity.START
            }
        // Reassigning the params makes the view relayout with the new gravity.
        button.layoutParams = params
    }
}
