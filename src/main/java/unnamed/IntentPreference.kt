package unnamed

import android.content.Intent
import androidx.preference.Preference

/**
 * Preference that, when selected, passes the [intent] to [condition] and shows a message
 * for the returned status: one when no status could be resolved, another when it is positive.
 *
 * Declares an additional but optional badge: if it shows on a selection, it is cleared first,
 * before the intent is resolved.
 *
 * [requestCode] is returned as the preference's resource id
 * [condition] resolves the intent to a status, or to null when it can't
 * [listener] is an optional badge to clear on selection
 * [intent] provides the intent to resolve
 */
internal class IntentPreference(
    private val requestCode: Int,
    private val condition: IntentChecker,
    private val listener: TreeNode? = null,
    private val intent: Initializer<out Intent>,
) : BaseCheckBoxPreferenceFragment() {

    override fun onPreferenceSelected() {
        super.onPreferenceSelected()
        // When IntentChecker is unavailable, selecting does nothing: nothing is toggled, resolved
        // or shown.
        if (!IntentChecker.isAvailable()) return

        // This runs before resolving, so a toggled listener is switched back whatever the resolved
        // status turns out to be.
        listener?.takeIf { it.hasItems() }?.reset()

        condition.resolve(intent.invoke()).let { status ->
            when (status) {
                // Null means no status could be resolved. A false status shows no message at all.
                null -> LocaleResourceCache.getCurrentResources().showMessage(StringIds.shortcutFailed)
                true -> LocaleResourceCache.getCurrentResources().showMessage(StringIds.shortcutRequested)
                false -> Unit
            }
        }
    }

    override fun onPreferenceBound(preference: Preference) {
        super.onPreferenceBound(preference)
        if (!IntentChecker.isAvailable()) return
        listener?.let { ForegroundHighlights.bindPreferenceSummary(it, presenter, preference) }
        preference.isVisible = true
        preference.summary = LocaleResourceCache.getCurrentResources().getFormattedString(StringIds.shortcutSummary, preference.title.toString())
    }

    /**
     * The request code also serves as this preference's resource id.
     */
    override fun getPreferenceResId(): Int = requestCode
}
