/*
 * Supplies two tabs, a preference layout and a resource id to its base screen through overrides.
 * newInstanceFor creates the host fragment through the factory and attaches it to the activity, or
 * returns null when there is no activity.
 */
package unnamed

import androidx.fragment.app.FragmentActivity

class ShelfTabsFragment : BaseScreen2() {

    private val tabs: Array<PreferenceTab> = arrayOf(SessionPresenter(), AuthorTab())

    private val tabLayoutRes: Int = R.xml.shelf_tabs

    private val titleRes: Int = R.string.shelf_feature

    override fun getHighlightColor(): Int {
        return titleRes
    }

    override fun getFragments(): Array<PreferenceTab> {
        return tabs
    }

    override fun getPreferencesResId(): Int {
        return tabLayoutRes
    }

    companion object {
        fun newInstanceFor(activity: FragmentActivity?): SettingsHostFragment? {
            if (activity == null) return null
            return SettingsHostFragment.FACTORY.newInstance(ShelfTabsFragment::class.java).also {
                it.attachTo(activity)
            }
        }
    }
}
