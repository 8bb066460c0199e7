/*
 * Hosts a structure tab and a directory tab, switches between them with FragmentTabs, and hides or
 * shows the tab bar through a TouchTrigger. A button click maps to a tab index and goes to
 * selectTab, which asks the navigator for that fragment. As a registered listener,
 * onFragmentSwapped then checks the matching button and hides the bar. instantiate builds the
 * fragment for each of the two registered classes. The tab state is restored in onCreate and saved
 * in onSaveInstanceState.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import core.writer.R

class ContentTabsFragment : BaseFragment3(), FragmentSwitcher.FragmentFactory, BookProvider, View.OnClickListener,
    TabsHost, FragmentTransitionListener {

    private val tabHolder: View by bind<View>(R.id.toolbar, null)
    private val tabContainer: ViewGroup by bind<ViewGroup>(R.id.tabs_container, null)
    val structTabBtn: CompoundButton by bind<CompoundButton>(R.id.tab_btn_struct, null)
    val statisticTabBtn: CompoundButton by bind<CompoundButton>(R.id.tab_btn_statistic, null)

    /**
     * Filled in onCreate; reading it before then throws.
     */
    private lateinit var buttons: Array<CompoundButton>

    /**
     * Order must match the buttons array (struct, statistic): onFragmentSwapped checks
     * the button whose index equals the fragment index.
     */
    val fragmentClasses: Array<Class<out Fragment>> = arrayOf(nfc, statisticFragmentClass)

    /**
     * Lazy because requireActivity needs the fragment attached; first used in onCreate.
     */
    private val navigator: FragmentTabs by lazy(LazyThreadSafetyMode.NONE) {
        val switcher = FragmentSwitcher(requireActivity().supportFragmentManager)
        switcher.setFragmentFactory(this)
        FragmentTabs(R.id.tab_content, switcher, fragmentClasses)
    }

    private val statsViewModel: CounterStore by ViewModelLazy(this, CounterStore::class, true)

    /**
     * Written only when the class changes, because setting a MutableLiveData notifies observers
     * even when the value is the same.
     */
    private val lastFragmentClass = MutableLiveData<Class<out Fragment>>()

    /** The tab bar, which hides as the tabs' pages scroll down and shows again as they ask. */
    private val panelViewModel: TouchTrigger by lazy(LazyThreadSafetyMode.NONE) {
        val panel = TouchTrigger(tabHolder)
        panel.fadeTrigger(false)
        panel.getHelper().enableDirectionTracking()
        panel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The order here sets the index that onClick and onFragmentSwapped use.
        val buttons = arrayOf(structTabBtn, statisticTabBtn)
        this.buttons = buttons
        for (button in buttons) {
            button.setOnClickListener(this)
        }
        navigator.addFragmentChangeListener(this)
        navigator.restoreState(savedInstanceState)
        // Links the bar's trigger to the statistics store for this fragment's lifecycle.
        panelViewModel.watch(this, statsViewModel)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        navigator.saveState(outState)
    }

    override fun updatePanel(firstFlag: Boolean?, secondFlag: Boolean?) {
        // A null first flag leaves the enabled state unchanged.
        if (firstFlag != null) {
            panelViewModel.setEnabled(firstFlag)
        }
        // true shows the panel and false hides it (TouchTrigger's hide and show), while null leaves
        // it as it is.
        if (secondFlag == true) {
            panelViewModel.hide()
            return
        }
        if (secondFlag == false) {
            panelViewModel.show()
        }
    }

    override fun current(): Fragment? {
        return navigator.getCurrentFragment()
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Fragment> instantiate(c: Class<T>): T? {
        // Compared by class identity; any class other than the two registered ones yields null.
        if (c == nfc) {
            return StructureFragment.newInstance() as T
        }
        if (c == statisticFragmentClass) {
            // The directory page opens at the root of book().
            return DirectoryPage.Companion.newInstance(book().root) as T
        }
        return null
    }

    override fun onFragmentSwapped(position: Int, oldFragment: Fragment?, newFragment: Fragment) {
        buttons.forEachIndexed { index, button ->
            button.isChecked = index == position
        }
        panelViewModel.hide()
    }

    override fun onClick(view: View?) {
        // Only clicks on direct children of the tab container count, and their position in buttons
        // becomes the tab index.
        if (view?.parent == tabContainer) {
            selectTab(buttons.indexOf(view))
        }
    }

    fun selectTab(position: Int) {
        panelViewModel.hide()
        val fragment = navigator.getFragment(position)
        if (fragment.javaClass != lastFragmentClass.value) {
            lastFragmentClass.value = fragment.javaClass
        }
    }

    companion object {
        @JvmField
        val nfc: Class<out Fragment> = StructureFragment::class.java

        @JvmField
        val statisticFragmentClass: Class<out Fragment> = DirectoryPage::class.java
    }
}
