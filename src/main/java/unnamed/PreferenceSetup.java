/*
 * Sets up the link preferences on the tools page. bind runs the base setup, and for a ToolsPage
 * each preference given by forEachPreference gets the same title, summary and click listener. A
 * click builds a view intent for a URL read from resources and starts it from the application
 * context. isAgreed reports the stored privacy-policy agreement flag.
 */
package unnamed;

import android.content.Intent;

import androidx.preference.Preference;

import core.writer.App;
import kotlin.Unit;

public final class PreferenceSetup extends BaseSetup {
    public static final PreferenceSetup INSTANCE = new PreferenceSetup();

    public static Unit setupPreference(Preference preference) {
        Preference preference2 = preference;
        preference2.setTitle(ResourceIds10.linkTitle);
        preference2.setSummary(ResourceIds10.linkSummary);
        // The URL is read once per preference here and captured by the listener.
        String s = AppContext2.getInstance().getString(ResourceIds10.linkUrl);
        preference2.setOnPreferenceClickListener((Preference p) -> PreferenceSetup.openLink(s, p));
        return Unit.INSTANCE;
    }

    public static final boolean openLink(String url, Preference preference) {
        App.Companion companion = App.Companion;
        Intent createViewIntent = IntentUtils.createViewIntent(companion.getContext(), url);
        // NEW_TASK is required because the activity is started from an application context, not
        // from an activity.
        createViewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        companion.getContext().startActivity(createViewIntent);
        // Returning true marks the click as handled.
        return true;
    }

    public final void bindPreferences(BaseScreen2 baseScreen) {
        baseScreen.forEachPreference((Preference p) -> setupPreference(p));
    }

    @Override
    public void bind(BaseScreen2 baseScreen) {
        super.bind(baseScreen);
        if (baseScreen instanceof ToolsPage) {
            bindPreferences(baseScreen);
        }
    }

    @Override
    public boolean isAgreed() {
        return PrivacyPolicyPrefs.INSTANCE.getAgreedPrivacyPolicy2();
    }
}
