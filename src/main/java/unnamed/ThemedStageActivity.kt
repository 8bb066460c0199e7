/*
 * Supplies BaseScreen2 with the stage preferences XML and three controller fragments, and offers a
 * show helper that opens this screen inside a SettingsHostFragment.
 */
package unnamed

import androidx.fragment.app.FragmentActivity

class ThemedStageActivity : BaseScreen2() {

    override fun getPreferencesResId(): Int = R.xml.prefs_stage

    override fun getFragments(): Array<Initializer> = stages

    private val stages: Array<Initializer> = arrayOf(
            ScreenController(), ScreenControllerTwo(), ScreenControllerThree())

    companion object {
        // Returns null without creating a host when no activity is given; otherwise returns the
        // host after showing it.
        fun show(activity: FragmentActivity?): SettingsHostFragment? {
            if (activity == null) return null
            val host = SettingsHostFragment.FACTORY.create(ThemedStageActivity::class.java)
            host.show(activity)
            return host
        }
    }

}
