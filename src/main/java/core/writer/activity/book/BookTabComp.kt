/*
 * Runs the book screen's two tab buttons, chapters and statistics. restoreState paints the tab
 * strip with a gradient background, fills btns and selects the first tab. selectTab checks only
 * the button at the given index, resets the shared TabController and passes the index to the
 * TabSelector held in state. Clicks on buttons inside the container go back through selectTab, and
 * tabController hands the lazily built controller to other components.
 */
package core.writer.activity.book

import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import compat.ColorCompat
import core.writer.R
import core.writer.widget.DotView
import hd.GradientBg
import ld.TabController
import mc.AppContexts
import nd.ViewHelpers
import s7.TabHolder
import s7.TabSelector

class BookTabComp: AbsBookComp(), View.OnClickListener,
  TabHolder {
  private lateinit var btns: Array<CompoundButton>
  private val tabContainer: ViewGroup by vid(R.id.container_book_tabs)
  private val chapterTabBtn: CompoundButton by vid(R.id.button_book_tab_chapters)
  private val statisticTabBtn: CompoundButton by vid(R.id.button_book_tab_statistic)
  private val statisticDot: DotView by vid(R.id.dotView_book_tab_statistic)
  private val tabState by lazy(LazyThreadSafetyMode.NONE) {
    TabController(tabContainer).apply {
      enabled = false
      selection.clear()
    }
  }

  fun selectTab(index: Int) {
    btns.forEachIndexed { i, btn ->
      btn.isChecked = i == index
      btn.setOnClickListener(this)
    }
    tabState.reset()
    state.get(TabSelector::class.java)
      .selectTab(index)
  }

  override fun restoreState(savedInstanceState: Parcelable?) {
    super.restoreState(savedInstanceState)

    val resources = tabContainer.resources
    val theme = tabContainer.context.theme
    val divider = ColorCompat.getColor(resources, R.color.divider, theme)
    val mainTabColor = ColorCompat.getColor(resources, R.color.MainActivity_TabColor, theme)
    tabContainer.background = GradientBg()
      .setStartColor(divider)
      .setEndColor(mainTabColor)
      .apply {
        cornerRadius = AppContexts.get().dimenPx(R.dimen.padding_half)
      }
    ViewHelpers.attach(tabContainer, false).apply()
    // btns must be set before selectTab runs, since selectTab reads it; its order gives the
    // indices, 0 for chapters and 1 for statistics.
    btns = arrayOf(chapterTabBtn, statisticTabBtn)
    selectTab(0)
  }

  override val tabController: TabController
    get() = tabState

  override fun onClick(
    v: View?
  ) {
    if (v?.parent == tabContainer) {
      // indexOf returns -1 for a view that is not in btns, which leaves every button unchecked.
      selectTab(btns.indexOf(v))
    }
  }
}
