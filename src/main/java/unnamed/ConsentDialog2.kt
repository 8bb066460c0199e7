/*
 * Screen that hosts the consent layout with one PrivacyPreferenceFragment module and the secondary
 * foreground highlight color; show builds it by class through SettingsHostFragment.FACTORY and
 * does nothing for a null activity.
 */
package unnamed

import androidx.fragment.app.FragmentActivity

class ConsentDialog2 : BaseScreen2() {
    override fun getLayoutId(): Int = R.layout.dialog_consent
    override fun getFragments(): Array<SettingsHostFragment.Initializer> = modules
    override fun getHighlightColor(): Int = R.color.foreground_secondary

    private val modules: Array<SettingsHostFragment.Initializer> = arrayOf(
        PrivacyPreferenceFragment(),
    )

    companion object {
        fun show(activity: FragmentActivity?) {
            activity ?: return

            val fragment = SettingsHostFragment.FACTORY.newInstance(
                ConsentDialog2::class.java
            )
            fragment.show(activity)
        }
    }
}
