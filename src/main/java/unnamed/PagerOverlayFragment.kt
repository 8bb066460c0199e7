/*
 * Places two buttons in a FrameLayout over a ViewPager2. One is a next/finish button that steps
 * through pages cyclically. The other is an optional button that switches to an alternative
 * subscription. Both buttons are created lazily by the ensure methods and cached in nullable
 * fields, so repeated updates reuse the same views. setupPager hooks page selection to refresh
 * both buttons. The current PagerState from events() decides each button's text, gravity and
 * visibility.
 */
package unnamed

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.viewpager2.widget.ViewPager2

class PagerOverlayFragment : BaseFragment() {

    private val container: FrameLayout by viewProperty(R.id.pagerOverlayContainer)
    private var nextButton: ActionTextView? = null
    private var infoButton: ActionTextView? = null
    private val viewPager: ViewPager2 by viewProperty(R.id.viewPager)

    override fun setupPager() {
        super.setupPager()

        // Refresh both buttons whenever a page is selected
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateNextButton()
                updateInfoVisibility()
            }
        })

        // Posting gives the next button its first state without waiting for a page change.
        viewPager.post { updateNextButton() }
    }

    /**
     * The button is created once, added to the container and cached in nextButton. The + 0.5f
     * rounds to the nearest pixel: at density 2.0, 16 × 2 + 0.5 = 32.5, which truncates to 32 px.
     */
    fun ensureNextButton(): ActionTextView {
        nextButton?.let { return it }
        val btn = ActionTextView(requireContext())

        btn.setDebouncedClickHandler {
            advancePage()
        }

        val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // 16dp converted to pixels
        lp.topMargin = (16f * DisplayInfo.current().density() + 0.5f).toInt()
        container.addView(btn, lp)
        nextButton = btn
        return btn
    }

    private fun advancePage() {
        // The index wraps to the first page: with 5 items and current item 4, (4 + 1) % 5 = 0.
        // Without an adapter the divisor is 1, so the result is always 0.
        val next = (viewPager.currentItem + 1) % (viewPager.adapter?.itemCount ?: 1)
        viewPager.currentItem = next
    }

    fun updateNextButton() {
        val btn = ensureNextButton()
        // When isLast is true, the button shows the finish text, sits at END and uses the
        // alternate background and icon layout.
        val isLast = (events().get(PagerState::class.java).current() == PagerState.VISIBLE.key())
        btn.setText(if (isLast) R.string.pagerFinish else R.string.pagerNext)
        btn.applyBackground(viewPager.isRtl(), !isLast)
        btn.applyIconLayout(isLast, !isLast)

        (btn.layoutParams as FrameLayout.LayoutParams).let { lp ->
            lp.gravity = if (isLast) Gravity.END else Gravity.START
            btn.layoutParams = lp
        }
    }

    fun updateInfoVisibility() {
        val btn = ensureInfoButton() ?: return
        val show = (events().get(PagerState::class.java).current() == PagerState.VISIBLE.key())
        btn.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    /**
     * The subscription check comes before the cache check, so this returns null whenever no
     * alternative exists, even if a button was built earlier. The observer is added once per
     * created button and is bound to this fragment's lifecycle.
     */
    fun ensureInfoButton(): ActionTextView? {
        val alt = SubscriptionManager.findAlternativeSubscription() ?: return null
        if (infoButton != null) return infoButton

        val btn = ActionTextView(requireContext())
        btn.setText(alt.title)
        btn.setDebouncedClickHandler {
            trackInfoClick(alt)
        }

        // Close the hosting dialog once the alternative subscription becomes active
        SubscriptionManager.getLiveData().observe(this) { changedSubscription ->
            if (SubscriptionManager.getSubscription() == alt) {
                val context = x4()
                (context as? FeatureDialogFragment)?.dismiss()
            }
        }

        val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.gravity = Gravity.END
        // 64dp converted to pixels
        lp.topMargin = (64f * DisplayInfo.current().density() + 0.5f).toInt()
        container.addView(btn, lp)
        btn.applyIconLayout(true, false)
        btn.applyBackground(viewPager.isRtl(), false)
        infoButton = btn
        return btn
    }

    /**
     * Making the alternative the current subscription fires the LiveData observer, which can then
     * dismiss the hosting dialog.
     */
    private fun trackInfoClick(alt: Session) {
        SubscriptionManager.updateSubscription(alt)
    }
}
