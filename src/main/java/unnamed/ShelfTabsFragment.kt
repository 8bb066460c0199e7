package unnamed

import androidx.fragment.app.FragmentActivity
import core.writer.R

class ShelfTabsFragment : BaseScreen2() {

    /**
     * The tabs are created once per fragment instance, and the same array is returned on every
     * call.
     */
    private val tabs: Array<BasePreferenceFragment> = arrayOf(SessionPresenter(), AuthorTab())

    private val tabLayoutRes: Int = R.xml.shelf_tabs

    private val titleRes: Int = R.color.shelf_feature

    override val highlightColor: Int
        get() = titleRes

    override val fragments: Array<BasePreferenceFragment>
        get() = tabs

    override val preferencesResId: Int
        get() = tabLayoutRes

    companion object {
        fun newInstanceFor(activity: FragmentActivity?): SettingsHostFragment? {
            // A null activity yields null, and no host fragment is created or attached.
            if (activity == null) return null
            return SettingsHostFragment.Factory.newInstance(ShelfTabsFragment::class.java).also {
                it.showInActivity(activity)
            }
        }
    }
}
