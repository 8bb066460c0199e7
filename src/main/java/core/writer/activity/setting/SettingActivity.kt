/*
 * Hosts settings content in one of two forms, chosen from the launch intent. A "class" extra
 * naming a Fragment subclass puts that single fragment in a FragmentHostActivity. Otherwise a
 * "bundle" extra holding a FragBundle is shown through a TabsFragment. The companion factories
 * write the same extra keys that getFragmentClass and getBundleArgs read. If neither extra is
 * usable, the activity finishes without content.
 */
package core.writer.activity.setting

import core.kit.CoreApp
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import core.base.arch.activity.BaseActivity
import unnamed.ActionContext
import unnamed.CrashHandler
import unnamed.FragBundle
import unnamed.FragmentHostActivity
import unnamed.OnboardingFragment
import unnamed.ServiceDescriptor
import unnamed.StringIds
import unnamed.TabsFragment
import unnamed.PendingIntentKt

class SettingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stops here if the activity is already finishing after the base onCreate, so no fragment
        // is attached.
        if (isFinishing) return
        // The class extra is checked first, so an intent that carries both extras shows the single
        // fragment.
        val setClass: Class<out Fragment>? = getFragmentClass()
        if (setClass != null) {
            // The screen's one part hosts the fragment; it becomes the activity's component manager.
            forceAttachEventManager(ActionContext().addItem(FragmentHostActivity().setFragmentClass(setClass), null), savedInstanceState)
            return
        }
        val bundle = getBundleArgs()
        // A missing bundle or one that fails isValid() closes the screen at once.
        if (bundle == null || !bundle.isValid()) {
            finish()
            return
        }
        forceAttachEventManager(ActionContext().addItem(TabsFragment().setArgs(bundle), null), savedInstanceState)
    }

    fun getBundleArgs(): FragBundle? {
        val intent = intent
        var bundle: FragBundle? = null
        if (intent != null) {
            bundle = PendingIntentKt.getParcelableExtraCompat(intent, "bundle", FragBundle::class.java)
        }
        return bundle
    }

    fun getFragmentClass(): Class<out Fragment>? {
        try {
            val intent = intent
            var cls: Class<*>? = null
            if (intent != null) {
                cls = PendingIntentKt.getSerializableExtraCompat(intent, "class", Class::class.java)
            }
            // Rejects classes that are not Fragment subclasses, so the unchecked cast below only
            // ever sees Fragment types.
            if (cls == null || !Fragment::class.java.isAssignableFrom(cls)) {
                return null
            }
            return cls as Class<out Fragment>
        } catch (e: Throwable) {
            CrashHandler.INSTANCE.reportCrash(e, "Failed to obtain setting frag classes")
            return null
        }
    }

    companion object {
        fun createDefaultIntent(): Intent {
            // Tabs appear in insertion order: service, then about (the about page, OnboardingFragment).
            val bundle: FragBundle = FragBundle()
                .addFragment(ServiceDescriptor::class.java, StringIds.service)
                .addFragment(OnboardingFragment::class.java, StringIds.about)
            return createIntent(bundle)
        }

        fun createIntent(bundle: FragBundle): Intent {
            val intent = Intent(CoreApp.instance, SettingActivity::class.java)
            // The key "bundle" must match the one getBundleArgs reads.
            intent.putExtra("bundle", bundle)
            return intent
        }

        fun createFragmentIntent(clazz: Class<out Fragment>): Intent {
            val intent = Intent(CoreApp.instance, SettingActivity::class.java)
            // The key "class" must match the one getFragmentClass reads. The Class object travels
            // as a Serializable extra.
            intent.putExtra("class", clazz)
            return intent
        }
    }
}
