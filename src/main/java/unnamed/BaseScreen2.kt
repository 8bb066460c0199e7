/*
 * Hosts a preference screen whose behaviour is split across the helper fragments listed in
 * fragments. onCreatePreferences inflates preferencesResId and attaches each helper to the
 * activity, and onResume refreshes them all. Clicks go to the first helper that claims them.
 * onViewCreated tints every icon in the tree, and arguments from createArguments make the screen
 * scroll to and flash the listed preferences half a second after the activity is created.
 */
package unnamed

import core.kit.CoreApp
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.preference.Preference
import androidx.preference.PreferenceGroup
import androidx.preference.PreferenceGroupAdapter
import core.base.arch.activity.BaseActivity

abstract class BaseScreen2 : BasePreferenceFragment2(), Preference.OnPreferenceChangeListener {

    /**
     * Resolved on first use and then reused; LazyThreadSafetyMode.NONE does no locking, so
     * concurrent first access is unguarded.
     */
    private val tintLazy: kotlin.Lazy<ColorStateList> = lazy(LazyThreadSafetyMode.NONE) { resolveTint() }

    open val highlightColor: Int = ResourceIds24.preferenceIconTint

    private fun tintColor(): ColorStateList = tintLazy.value

    fun resolveTint(): ColorStateList {
        val ctx: ContextWrapper? = activity
        // Falls back to the application context when the fragment is detached; the !! throws if no
        // color state list is found for highlightColor.
        return ContextCompat.getColorStateList(ctx ?: CoreApp.instance, highlightColor)!!
    }

    abstract val preferencesResId: Int
    abstract val fragments: Array<BasePreferenceFragment>

    /**
     * exact=true matches only fragments whose class equals target, while false also matches
     * subclasses; the first match in array order is returned, or null.
     */
    fun <T: BasePreferenceFragment> findFragment(target: Class<T>, exact: Boolean = true): T? {
        return fragments.firstOrNull { fragment ->
            val exactMatch = exact && fragment.javaClass == target
            val subtypeMatch = !exact && target.isAssignableFrom(fragment.javaClass)
            exactMatch || subtypeMatch
        } as T?
    }

    fun highlightPreference(key: String) {
        val pref = findPreference<Preference>(key) ?: return
        // When the adapter is not a PreferenceGroupAdapter, the row index comes from the order
        // instead of a scan.
        val adapter = listView.adapter as? PreferenceGroupAdapter ?: run {
            pressItem(pref.order)
            return
        }
        for (i in 0 until adapter.itemCount) {
            if (adapter.getItem(i) == pref) {
                pressItem(i)
                return
            }
        }
    }

    /** Toggles the pressed state of the row at [index] to give visual feedback. */
    fun pressItem(index: Int) {
        val holder = listView.findViewHolderForAdapterPosition(index) ?: return
        val view = holder.itemView
        // Setting true then false fires a pressed-state change on the view. When no holder is
        // found, nothing happens.
        view.isPressed = true
        view.isPressed = false
    }

    /**
     * Uses the same matching as findFragment but refreshes every match, returning true when at
     * least one was refreshed.
     */
    fun invalidateFragments(target: Class<out BasePreferenceFragment>, exact: Boolean = true): Boolean {
        var count = 0
        for (fragment in fragments) {
            val exactMatch = exact && fragment.javaClass == target
            val subtypeMatch = !exact && target.isAssignableFrom(fragment.javaClass)
            if (exactMatch || subtypeMatch) {
                fragment.refreshState()
                count++
            }
        }
        return count > 0
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        // When the activity is missing or finishing or the screen is hidden, the click is consumed
        // with a message and no helper handles it.
        return if (activity == null || activity!!.isFinishing || !isVisible) {
            LocaleResourceCache.getCurrentResources().showLongMessage(StringIds.actionUnavailable)
            true
        } else {
            // firstOrNull stops at the first helper whose onPreferenceClick returns true, so later
            // helpers are not asked; if none claims it, the default handling runs.
            fragments
                .firstOrNull { it.onPreferenceClick(preference) }
                ?.let { true } ?: super.onPreferenceTreeClick(preference)
        }
    }

    /**
     * Walks the tree depth first, tinting a group's children before the group's own icon;
     * preferences without an icon are skipped.
     */
    fun tintPreferenceTree(pref: Preference) {
        if (pref is PreferenceGroup) {
            for (i in 0 until pref.preferenceCount) {
                tintPreferenceTree(pref.getPreference(i))
            }
        }
        pref.icon?.also { icon ->
            icon.setTintList(tintColor())
            icon.invalidateSelf()
        }
    }

    override fun onPreferenceChange(preference: Preference, newValue: Any): Boolean = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val args = arguments ?: return
        val ids = args.getIntArray(ARG_HIGHLIGHT_IDS) ?: return
        // The delay gives the list time to lay out rows, since pressItem does nothing while no
        // view holder exists for a position.
        listView.postDelayed({ highlightPreferences(ids) }, 500)
    }

    override fun onResume() {
        super.onResume()
        refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tintPreferenceTree(preferenceScreen)
    }

    override fun refresh() {
        fragments.forEach { it.refreshState() }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(preferencesResId, rootKey)
        // Requires an attached BaseActivity: the !! throws when detached, and the cast throws for
        // any other activity type.
        val activity = this.activity!! as BaseActivity
        fragments.forEach { it.attach(activity, this) }
    }

    private fun highlightPreferences(ids: IntArray) {
        val thisActivity = activity ?: return
        if (thisActivity.isFinishing) return
        ids.forEach { id ->
            val key = LocaleResourceCache.getCurrentResources().getString(id)
            // Compares by value, so with ids [a, b, a] the scroll runs for both a entries.
            if (id == ids.firstOrNull()) scrollToPreference(key)
            highlightPreference(key)
        }
    }

    companion object {
        private const val ARG_HIGHLIGHT_IDS = "highlight_ids"

        fun createArguments(vararg ids: Int): Bundle = Bundle().apply {
            putIntArray(ARG_HIGHLIGHT_IDS, ids)
        }
    }
}
