/*
 * Hosts a collapsible pager of tuner views with a toggle button and a reset button. On setup it
 * registers with the host's key dispatcher, which routes back presses here, and wires debounced
 * clicks: reset calls DataSource.reset(), and toggle expands or collapses the pager. The adapter,
 * tab mediator and animator are built once, on the first toggle made while DataSource has data.
 * When the animator finishes, its end callback sets the toggle rotation, reset visibility and tab
 * visibility from the expanded state. A back press collapses an expanded pager and consumes the
 * event.
 */
package unnamed

import android.animation.Animator
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class TunersFragment : BaseFragment3(), ResumeHandler {
    val tunersContainer: View by bindView(R.id.tuners_container)
    private val tabLayout by bindView<TabLayout>(R.id.tab_layout)
    private val viewPager by bindView<ViewPager2>(R.id.view_pager)
    val resetBtn by bindView<View>(R.id.reset_btn)
    val toggleBtn: ImageButton by bindView(R.id.toggle_btn)

    private var pagerAdapter: TunersPagerAdapter? = null
    private var pagerAnimator: TunerAnimator? = null
    private var tunerItems: List<TunerItem>? = null

    /**
     * The first lookup is stored in tunerItems, so later reads reuse that list instead of
     * filtering components again.
     */
    val tunerList
        get() = tunerItems
                ?: events().filterComponents(TunerItem::class.java)
                        .also { tunerItems = it }

    override fun onSetup(savedInstanceState: Bundle?) {
        super.onSetup(savedInstanceState)
        (host() as? KeyDispatcherOwner)?.keyDispatcher?.register(this, null)
        UiComponents.get().flags().attach(tunersContainer)

        toggleBtn.setDebouncedClickHandler {
            toggleTuners()
        }

        resetBtn.setDebouncedClickHandler {
            events().requireComponent(DataSource::class.java).reset()
        }
    }

    override fun onBackPressed(): Boolean {
        // A null animator means the pager was never built, so the check is false and the back
        // press is not consumed.
        return if (pagerAnimator?.isExpanded == true) {
            toggleTuners()
            true
        } else false
    }

    fun toggleTuners() {
        // Toggling does nothing while DataSource has no data, so the pager is only built once data
        // exists.
        events().requireComponent(DataSource::class.java).data ?: return
        setupPager()
        pagerAnimator?.toggle()
    }

    fun setupPager() {
        // A non-null adapter marks the pager as already built, which makes repeated toggles skip
        // the setup.
        if (this.pagerAdapter != null) return

        val ts = tunerList
                .filterIsInstance<BindableView>()
        val adapter = TunersPagerAdapter(ts)
        pagerAdapter = adapter
        viewPager.adapter = adapter
        // The adapter is also passed as the mediator's tab configuration strategy, so it labels
        // the tabs.
        TabLayoutMediator(tabLayout, viewPager, adapter).attach()
        pagerAnimator = object : TunerAnimator(viewPager, defaultTab) {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Expanded gives a 180° arrow, a hidden reset button and visible tabs; collapsed
                // restores 0°, shows reset and hides the tabs.
                if (isExpanded) {
                    toggleBtn.rotation = 180f
                    resetBtn.visibility = View.INVISIBLE
                } else {
                    toggleBtn.rotation = 0f
                    resetBtn.visibility = View.VISIBLE
                }
                tabLayout.visibility = if (isExpanded) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    companion object {
        /**
         * Read once when the companion is initialized, then shared by every fragment instance.
         */
        val defaultTab = resources().dimensionPixelSize(R.dimen.tuner_default_tab)
    }
}
