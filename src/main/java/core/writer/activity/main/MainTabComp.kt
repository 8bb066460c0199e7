/*
 * Builds the main screen's three bottom tabs for writing, files and me: it binds the tab buttons
 * and badge dots, hands a TabFragmentController the fragment classes to show in the main
 * container, and styles the tab bar. Setup runs at once when restoring saved state, otherwise one
 * animation frame later. A click picks a tab by the button's position in btns. onTabChanged checks
 * the matching button, refreshes the navigator and records the index in TabStateComp.
 */
package core.writer.activity.main

import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import app.AppRes
import badge.Badges
import binding.ViewBinder
import core.writer.R
import core.writer.base.comp.BaseComp
import core.writer.widget.DotView
import decor.ViewDecor
import files.FilesFragment
import fragments.FragmentAdapter
import me.MeFragment
import navigation.TabNavigator
import res.ResUtils
import tab.TabChangeListener
import tab.TabStateComp
import tabfragment.TabFragmentController
import tabfragment.TabFragmentHost
import ui.LineDrawable
import writing.WritingFragment
import kotlin.LazyThreadSafetyMode.NONE

class MainTabComp : BaseComp(), TabChangeListener, View.OnClickListener, TabFragmentHost {

    companion object {

        /**
         * The fragment class shown by each tab, referenced through tabFragments.
         */
        val writerFragment: Class<out Fragment> = WritingFragment::class.java

        val fileFragment: Class<out Fragment> = FilesFragment::class.java

        val meFragment: Class<out Fragment> = MeFragment::class.java
    }

    private val fragContainer: View by ViewBinder.bind(this, R.id.container_main)

    private val tabContainer: ViewGroup by ViewBinder.bind(this, R.id.container_main_tabs)

    internal val writerTabBtn: CompoundButton by ViewBinder.bind(this, R.id.button_main_tab_write)

    private val fileTabBtn: CompoundButton by ViewBinder.bind(this, R.id.button_main_tab_file)

    internal val meTabBtn: CompoundButton by ViewBinder.bind(this, R.id.button_main_tab_me)

    internal val writerDot: DotView by ViewBinder.bind(this, R.id.dotView_main_writer)

    internal val folderDot: DotView by ViewBinder.bind(this, R.id.dotView_main_folder)

    internal val meDot: DotView by ViewBinder.bind(this, R.id.dotView_main_me)

    /**
     * Assigned only in setupTabs, so onTabChanged and onClick must not run before setup.
     */
    private lateinit var btns: Array<CompoundButton>

    /** order is important */
    private val tabFragments = arrayOf(writerFragment, fileFragment, meFragment)

    /**
     * Created on first use on the calling thread without locking. Tab index i maps to
     * tabFragments[i] and btns[i], so index 1 is FilesFragment and the file button.
     */
    private val mainTab by lazy(NONE) {
        TabFragmentController("Main", R.id.container_main,
                fragmentAdapter, tabFragments)
    }

    /**
     * requireActivity throws if the comp is not attached, so this must first be read while
     * attached.
     */
    private val fragmentAdapter by lazy(NONE) {
        val manager = requireActivity().supportFragmentManager
        FragmentAdapter(manager)
    }

    /**
     * Auto-update is off, so onTabChanged calls update() itself after each tab switch.
     */
    private val tabNavigator by lazy(NONE) {
        TabNavigator(tabContainer).apply {
            setAutoUpdate(false)
            settings().useDefaults().commit()
        }
    }

    override val context get() = tabNavigator

    override fun onCreateState(savedState: Parcelable?) {
        super.onCreateState(savedState)

        // A restored state is applied synchronously, so the controller can rebuild its fragments
        // from it.
        if (savedState != null) {
            setupTabs(savedState)
        } else {
            // A fresh start is deferred to the next animation frame. The activity may finish in
            // between, so the finishing check skips setup then.
            fragContainer.postOnAnimation {
                if (!isActivityFinishing) {
                    setupTabs(savedState = null)
                }
            }
        }
    }

    /**
     * Reading state creates the controller, and through it the fragment adapter, if setupTabs has
     * not run yet.
     */
    override fun onSaveState(): Parcelable = mainTab.state

    private fun setupTabs(savedState: Parcelable?) {
        Badges.writer().bind(this, writerDot)
        Badges.folder().bind(this, folderDot)
        Badges.me().bind(this, meDot)

        // The same order as tabFragments, so a button's index is its tab index.
        btns = arrayOf(writerTabBtn, fileTabBtn, meTabBtn)

        btns.forEach {
            it.setOnClickListener(this)
        }
        // The holder is set before setup so the controller has its host when it restores or
        // selects a tab.
        mainTab.let {
            it.initHolder(this)
            it.setup(savedState)
        }

        val resources = tabContainer.resources
        val theme = tabContainer.context.theme
        // Colors are resolved with the tab container's theme, so themed values apply.
        val divider = ResUtils.getColor(resources, R.color.divider, theme)
        val tabColor = ResUtils.getColor(resources, R.color.MainActivity_TabColor, theme)

        // bg
        LineDrawable()
                .lineColor(divider)
                .fillColor(tabColor)
                .apply { radius(AppRes.get().dimen(R.dimen.padding_half)) }
                .let { bg ->
                    tabContainer.background = bg
                }

        ViewDecor.of(tabContainer, false)
                .install()
    }

    override fun onTabChanged(newPos: Int, frag: Fragment) {
        // Exactly one button ends up checked. For example, newPos 2 checks only meTabBtn.
        btns.forEachIndexed { idx, btn ->
            btn.isChecked = idx == newPos
        }
        tabNavigator.update()

        // A TabStateComp must be registered among comps for this lookup.
        comps().find(TabStateComp::class.java).setCurrentTab(newPos)
    }

    override fun onClick(v: View) {
        // Only views whose parent is the tab container count as tab clicks. For example,
        // fileTabBtn gives index 1.
        if (v.parent === tabContainer) {
            mainTab.setCurrentTabByUser(btns.indexOf(v))
        }
    }
}
