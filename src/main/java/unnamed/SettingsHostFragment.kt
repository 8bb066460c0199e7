package unnamed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.core.os.BundleCompat

class SettingsHostFragment : BaseBottomSheetFragment() {
    var settingsFragment: Fragment? = null
        private set
    private var trackAttachment = false

    override fun getLayoutRes(): Int {
        return ResourceIds3.settingsHostLayout
    }

    override fun initSheet() {
        super.initSheet()
        ConfigPresets.applyCompact(sheetConfig)
    }

    fun prepareFragment(fragment: Fragment) {
        if (trackAttachment) {
            PreferencePaddingFragment().attach(fragment)
        }
        if (fragment is BasePreferenceFragment2) fragment.decorationsEnabled = false
    }

    /** @see androidx.fragment.app.Fragment.onViewCreated */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) { // restore after recreate (eg. rotation)
            settingsFragment = childFragmentManager.findFragmentByTag("settings_frag")
            if (settingsFragment != null) {
                prepareFragment(settingsFragment!!)
                return
            }
        }
        val clazz = if (arguments != null) BundleCompat.getSerializable(arguments!!, "settings_frag", Class::class.java) else null
        val fragment = (if (clazz != null) ReflectUtils.newInstanceOrNull(clazz) else null) as? Fragment
        if (fragment == null) {
            showUnavailable()
            return
        }
        val fragmentArgs = if (arguments != null) BundleCompat.getParcelable(arguments!!, "settings_frag_bundle", Bundle::class.java) else null
        if (fragmentArgs != null) fragment.arguments = fragmentArgs
        settingsFragment = fragment
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(ResourceIds11.settingsContainer, fragment, "settings_frag")
        transaction.commit()
        prepareFragment(fragment)
    }

    /**
     * While another dialog shows over the sheet ([enabled] true), the sheet steps out of sight so
     * the screen behind it shows whole; false brings it back.
     */
    fun setNavigationEnabled(enabled: Boolean) {
        dialog?.window?.decorView?.visibility = if (enabled) View.INVISIBLE else View.VISIBLE
    }

    /** The settings page could not be made: says so and closes the sheet. */
    private fun showUnavailable() {
        LocaleResourceCache.getCurrentResources().showLongMessage(StringIds.actionUnavailable)
        dismiss()
    }

    companion object Factory {
        /** The settings sheet shown over [activity], if one is. */
        fun find(activity: FragmentActivity?): SettingsHostFragment? =
            activity?.supportFragmentManager?.fragments?.lastOrNull { it is SettingsHostFragment } as SettingsHostFragment?

        /**
         * Creates a host for a new instance of [c], passing [b] to it as its arguments when given.
         */
        fun newInstance(c: Class<out Fragment>, b: Bundle? = null): SettingsHostFragment {
            val fragment = SettingsHostFragment()
            var args: Bundle? = fragment.arguments
            if (args == null) {
                if (fragment.isAdded || fragment.isStateSaved) return fragment
                args = Bundle()
                fragment.arguments = args
            }
            args.putSerializable("settings_frag", c)
            if (b != null) args.putBundle("settings_frag_bundle", b)
            return fragment
        }
    }
}
