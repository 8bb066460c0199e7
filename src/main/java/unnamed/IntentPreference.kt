package unnamed

import android.content.Intent
import androidx.preference.Preference

/**
 * Preference that, when selected, passes the [intent] to [condition] and shows a message
 * for the returned status: one when no status could be resolved, another when it is positive.
 *
 * Declares an additional but optional listener parameter.
 * If the listener is toggled on a selection, it is toggled back first, before the intent is resolved.
 *
 * [requestCode] is returned as the preference's resource id
 * [condition] resolves the intent to a status, or to null when it can't
 * [listener] is an optional preference to toggle on selection
 * [intent] provides the intent to resolve
 */
internal class IntentPreference(
    private val requestCode: Int,
    private val condition: IntentChecker,
    private val listener: PreferenceBase? = null,
    private val intent: Initializer<out Intent>,
) : BaseFragment3() {

    override fun onPreferenceSelected() {
        super.onPreferenceSelected()
        // When IntentChecker is unavailable, selecting does nothing: nothing is toggled, resolved
        // or shown.
        if (!IntentChecker.isAvailable()) return

        // This runs before resolving, so a toggled listener is switched back whatever the resolved
        // status turns out to be.
        listener?.takeIf { it.isToggled() }?.toggle()

        condition.resolve(intent.invoke()).let { status ->
            when (status) {
                // Null means no status could be resolved. A false status shows no message at all.
                null -> appContext().showToast(Constants.RESOLVE_FAILED)
                true -> appContext().showToast(Constants.ENABLED)
                false -> Unit
            }
        }
    }

    override fun onPreferenceBound(preference: Preference) {
        super.onPreferenceBound(preference)
        if (!IntentChecker.isAvailable()) return
        listener?.bindPreferenceSummary(lifecycleProvider(), preference)
        preference.c0(true)
        preference.b0(Constants.SUMMARY_TEMPLATE.withArgument(preference.transient__2().toString()))
    }

    /**
     * The request code also serves as this preference's resource id.
     */
    override fun getPreferenceResId(): Int = requestCode
}
