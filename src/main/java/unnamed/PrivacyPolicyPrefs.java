/*
 * Holds one boolean preference, whether the privacy policy was agreed (default false), in settings
 * named by the store id plus "_mainland". The getter and setter go through the preference delegate
 * with PROPERTIES[0].
 */
package unnamed;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class PrivacyPolicyPrefs extends BaseSettings {
    public static final KProperty<Object>[] PROPERTIES = {
            new PropertyReference1Impl(PrivacyPolicyPrefs.class, "agreedPrivacyPolicy", "getAgreedPrivacyPolicy()Z", 0)
    };
    /**
     * Must be created before agreedPrivacyPolicyPref, which receives INSTANCE as its owner during
     * static initialisation.
     */
    public static final PrivacyPolicyPrefs INSTANCE = new PrivacyPolicyPrefs();

    public static final BooleanPreference agreedPrivacyPolicyPref =
            new BooleanPreference(INSTANCE, "agreed_privacy_policy", false);

    public PrivacyPolicyPrefs() {
        super(AppGlobals.INSTANCE.getStoreId() + "_mainland");
    }

    public final boolean getAgreedPrivacyPolicy() {
        return (Boolean) agreedPrivacyPolicyPref.getValue((Object) this, PROPERTIES[0]);
    }

    public final void setAgreedPrivacyPolicy(boolean value) {
        agreedPrivacyPolicyPref.setValue((Object) this, PROPERTIES[0], value);
    }
}
