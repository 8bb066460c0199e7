/*
 * A settings screen loaded from R.xml.setup_settings, handing its two initializers to the base
 * screen through getFragments. Creating the view resets the app settings highlight to 0. show
 * builds the fragment through FACTORY, sets its window alpha to 0 and shows it, and does nothing
 * for a null activity.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity

class SetupFragment : BaseScreen2() {

    private val initializers: Array<Initializer> = arrayOf(
        SetupInitializer(),
        SetupExtraInitializer(),
    )

    override fun getPreferencesResId(): Int = R.xml.setup_settings

    override fun getFragments(): Array<Initializer> {
        return initializers
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppGraph.settings().setHighlight(0)
    }

    override fun getHighlightColor(): Int {
        return R.id.setup_default
    }

    companion object {
        fun show(activity: FragmentActivity?) {
            activity ?: return
            val f = FACTORY.newInstance(SetupFragment::class.java)
            f.options.setWindowAlpha(0f)
            f.show(activity)
        }
    }
}
