/*
 * Settings screen that shows the activation preferences with one ActivationItem; show ignores a
 * null activity and otherwise opens it through SettingsHostFragment.
 */
package unnamed

import androidx.fragment.app.FragmentActivity

class ActivationScreen : BaseScreen2() {
    companion object {
        fun show(activity: FragmentActivity?) {
            activity ?: return
            SettingsHostFragment.FACTORY.newInstance(ActivationScreen::class.java).show(activity)
        }
    }

    override val preferencesResId: Int = R.xml.pref_activation

    override val fragments: Array<Initializer<ViewTypeItem>> =
        arrayOf(
            ActivationItem()
        )
}
