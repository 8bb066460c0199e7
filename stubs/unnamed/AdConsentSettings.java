// Stand-in for the app's ad service: the user's ad consent and the ad settings switch. Ads are
// not blocked; the switch starts off until the ad settings row turns it on.
package unnamed;

import androidx.lifecycle.MutableLiveData;

public final class AdConsentSettings {
    public static final AdConsentSettings INSTANCE = new AdConsentSettings();
    public final Prefs prefs = new Prefs();
    public boolean enabled;

    public static AdConsentSettings getReturnValue() {
        return INSTANCE;
    }

    /** Whether the ad service refuses ads on this device: it never does. */
    public boolean isRestricted() {
        return false;
    }

    /** Whether the user must still answer the consent form: the stand-in asks none. */
    public boolean isConsentRequired() {
        return false;
    }

    public Prefs getPrefs() {
        return prefs;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public static final class Prefs {
        public final MutableLiveData<AdType2> flag = new MutableLiveData<>(AdType2.PERSONALIZED);

        public boolean isBlocked() {
            return flag.getValue() == AdType2.BLOCKED;
        }

        /** The consent the user gave, as it changes. */
        public MutableLiveData<AdType2> getFlagLiveData() {
            return flag;
        }
    }
}
