package unnamed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.Fragment

class ContentTabsFragment : BaseFragment3(), FragmentSwitcher.FragmentFactory, BookProvider, View.OnClickListener,
    TabsHost, FragmentChangeListener {

    private val tabHolder: View by bindView(R.id.toolbar)
    private val tabContainer: ViewGroup by bindView(R.id.tabs_container)
    val structTabBtn: CompoundButton by bindView(R.id.tab_btn_struct)
    val outlineTabBtn: CompoundButton by bindView(R.id.tab_btn_outline)
    val statisticTabBtn: CompoundButton by bindView(R.id.tab_btn_statistic)

    private lateinit var buttons: Array<CompoundButton>

    /**
     * Order must match the buttons array (struct, outline, statistic): onFragmentSwapped checks
     * the button whose index equals the fragment index.
     */
    val fragmentClasses: Array<Class<out Fragment>> = arrayOf(nfc, nfcNav, statisticFragmentClass)

    /**
     * Lazy because requireActivity needs the fragment attached; first used in onActivityCreated.
     */
    private val navigator: Navigator by lazy(LazyThreadSafetyMode.NONE) {
        val switcher = FragmentSwitcher(requireActivity().supportFragmentManager)
        switcher.setFragmentFactory(this)
        Navigator(R.id.tab_content, switcher, fragmentClasses)
    }

    private val statsViewModel: StatsViewModel by FragmentViewModelLazy(this, StatsViewModel::class, true)

    private val lastFragmentClass = ValueHolder<Class<out Fragment>>()

    private val panelViewModel: PanelViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val panel = PanelViewModel(tabHolder)
        panel.setFlag(false)
        panel.getCounter().reset()
        panel
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StyleRegistry.current().tabs().applyTo(tabContainer)
        val buttons = arrayOf(structTabBtn, outlineTabBtn, statisticTabBtn)
        this.buttons = buttons
        for (button in buttons) {
            button.setOnClickListener(this)
        }
        // The listener is added before restoreState, so a restored tab also updates the button
        // check states.
        navigator.addFragmentChangeListener(this)
        navigator.restoreState(savedInstanceState)
        PanelWatcher.watch(panelViewModel, this, statsViewModel)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        navigator.saveState(outState)
    }

    override fun updatePanel(firstFlag: Boolean?, secondFlag: Boolean?) {
        if (firstFlag != null) {
            panelViewModel.setFirstFlag(firstFlag)
        }
        // true adds to the second counter and false subtracts, while null leaves it unchanged.
        if (secondFlag == true) {
            panelViewModel.incrementSecondCounter()
            return
        }
        if (secondFlag == false) {
            panelViewModel.decrementSecondCounter()
        }
    }

    override fun current(): Fragment? {
        return navigator.getCurrentFragment()
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Fragment> instantiate(c: Class<T>): T? {
        if (c == nfc) {
            return StructureFragment.newInstance() as T
        }
        if (c == statisticFragmentClass) {
            return StatisticFragment.newInstance(book()) as T
        }
        // Only structure and statistic fragments are built here; any other class yields null.
        return null
    }

    override fun onFragmentSwapped(i: Int, oldFragment: Fragment?, newFragment: Fragment) {
        buttons.forEachIndexed { index, button ->
            button.isChecked = index == i
        }
        panelViewModel.incrementSecondCounter()
    }

    override fun onClick(view: View?) {
        // Only clicks on direct children of the tab container select a tab.
        if (view?.parent == tabContainer) {
            selectTab(buttons.indexOf(view))
        }
    }

    fun selectTab(i: Int) {
        panelViewModel.incrementSecondCounter()
        val fragment = navigator.getFragment(i)
        // Emits only on a class change, so reselecting the same tab sends nothing.
        if (fragment.javaClass != lastFragmentClass.value) {
            LiveDataHelper.emit2(lastFragmentClass, fragment.javaClass)
        }
    }

    companion object {
        @JvmField
        val nfc: Class<out Fragment> = StructureFragment::class.java

        @JvmField
        val nfcNav: Class<out Fragment> = OutlineFragment::class.java

        @JvmField
        val statisticFragmentClass: Class<out Fragment> = StatisticFragment::class.java
    }
}
