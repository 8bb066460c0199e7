/*
 * Fills the reward dialog's tab pages with views from every enabled RewardItem component whose
 * prize type matches the tab. The tab layout is linked to the pager, and selection events are
 * forwarded to onTabSelected. Tab 0 is filled in a posted call. Each tab position is filled at
 * most once, tracked in addedTabs.
 */
package core.writer.activity.dlg.reward

import android.util.SparseBooleanArray
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.tabs.TabLayout
import core.writer.R
import core.writer.base.comp.BaseComp
import core.writer.widget.StaticViewPager
import e7.DisplayUtils
import hd.TabSelectedAdapter
import n8.PrizeType

class RewardViewComp : BaseComp() {
    private val tabLayout: TabLayout by activityViewAccessor(R.id.tabLayout_dlg_reward)
    private val viewPager: StaticViewPager by activityViewAccessor(R.id.viewPager_dlg_reward)
    private val addedTabs = SparseBooleanArray()

    override fun onViewLifecycleCreated(viewLifecycle: LifecycleOwner) {
        super.onViewLifecycleCreated(viewLifecycle)
        tabLayout.setupWithViewPager(viewPager)
        tabLayout.goto__4(object: TabSelectedAdapter() {
            override fun catch__3(tab: TabLayout.Tab?) {
                super.catch__3(tab)
                if (tab != null) {
                    onTabSelected(tab.else__3())
                }
            }
        })
        // Fills the first page here, since the listener was added after setupWithViewPager and no
        // selection event reaches it for tab 0.
        tabLayout.post {
            onTabSelected(0)
        }
    }

    private fun onTabSelected(position: Int) {
        if (!addedTabs.get(position)) {
            // Position maps to the enum's declaration order, so position 1 is the second
            // PrizeType; a position past the end of the enum gives null and adds nothing.
            val prize: PrizeType? = PrizeType.values().getOrNull(position)
            if (prize != null) {
                val container = viewPager.findViewById<View>(prize.containerId)
                if (container is ViewGroup) {
                    val items: List<RewardItem> = compHost.components(RewardItem::class.java)
                    for (item in items) {
                        if (item.prizeType === prize) {
                            if (item.isEnabled()) {
                                val itemView = item.createView(container)
                                if (itemView != null) {
                                    val lp = LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                    )
                                    // Ten density-independent pixels rounded to whole pixels: a
                                    // density of 2.625 gives 26.25 + 0.5 = 26.75, which becomes
                                    // 26.
                                    lp.topMargin = (DisplayUtils.getDensity() * 10 + 0.5f).toInt()
                                    container.addView(itemView, lp)
                                }
                            }
                        }
                    }
                }
            }
            // Marked even when no view was added, so a tab is never filled again.
            addedTabs.put(position, true)
        }
    }
}
