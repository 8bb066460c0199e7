/*
 * Settings screen that lists fifteen tool entries, in the order of the fragments array, using the
 * tool_list preferences XML and its highlight color.
 */
package unnamed

import androidx.fragment.app.FragmentActivity

class ToolListFragment : SettingsHostFragment() {

    companion object {
        /**
         * A null activity makes this do nothing. A null args gives a null bundle; otherwise
         * SettingsHostFragment.getBundle turns args into one. FragmentLauncher then shows the
         * fragment in the activity.
         */
        fun show(
            activity: FragmentActivity?,
            args: IntArray? = null,
        ) {
            if (activity == null) {
                return
            }
            val launcher =
                FragmentLauncher.newInstance(
                    ToolListFragment::class.java,
                    args?.let { SettingsHostFragment.getBundle(it) }
                )
            launcher.showIn(activity)
        }
    }

    override val preferencesResId: Int = R.xml.tool_list

    override val highlightColor: Int = R.color.tool_list_highlight

    override val fragments: Array<UserData<out Initializer>> = arrayOf(
        FirstToolEntry(),
        SecondToolEntry(),
        ThirdToolEntry(),
        FourthToolEntry(),
        FifthToolEntry(),
        SixthToolEntry(),
        SeventhToolEntry(),
        EighthToolEntry(),
        NinthToolEntry(),
        TenthToolEntry(),
        EleventhToolEntry(),
        TwelfthToolEntry(),
        ThirteenthToolEntry(),
        FourteenthToolEntry(),
        FifteenthToolEntry()
    )
}
