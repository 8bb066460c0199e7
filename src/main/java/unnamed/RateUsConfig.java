/*
 * Holds the rate-us and review settings that Gson fills from the JSON keys named on each field,
 * with value equality, hashing and a readable string. The no-arg constructor passes through the
 * mask constructor with every default bit set. A fresh instance therefore has the dialog off, a
 * start count of 8, a length threshold of 800, and review after restoration off.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RateUsConfig
{
    @SerializedName("rate_us_dlg_enabled")
    private boolean rateUsDlgEnabled;
    @SerializedName("start_times_to_show_rate_us_dlg")
    private int startTimesToShowRateUsDlg;
    @SerializedName("char_length_to_show_rate_us")
    private final int charLengthToShowRateUs;
    @SerializedName("review_after_restoration_enabled")
    private boolean reviewAfterRestorationEnabled;

    public RateUsConfig() {
        // Mask 15 sets bits 1, 2, 4 and 8, so all four values passed here are replaced by
        // defaults.
        this(false, 0, 0, false, 15, null);
    }

    public RateUsConfig(boolean rateUsDlgEnabled, int startTimesToShowRateUsDlg, int charLengthToShowRateUs, boolean reviewAfterRestorationEnabled, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Each mask bit swaps one argument for its default: bit 1 gives false, bit 2 gives 8, bit
        // 4 gives 800 and bit 8 gives false. For example, mask 6 keeps the first and last
        // arguments and uses 8 and 800 for the middle two.
        this((mask & 1) != 0 ? false : rateUsDlgEnabled, (mask & 2) != 0 ? 8 : startTimesToShowRateUsDlg, (mask & 4) != 0 ? 800 : charLengthToShowRateUs, (mask & 8) != 0 ? false : reviewAfterRestorationEnabled);
    }

    public final boolean getRateUsDlgEnabled()
    {
        return rateUsDlgEnabled;
    }

    public final int getStartTimesToShowRateUsDlg()
    {
        return startTimesToShowRateUsDlg;
    }

    public final int getCharLengthToShowRateUs()
    {
        return charLengthToShowRateUs;
    }

    public final boolean getReviewAfterRestorationEnabled()
    {
        return reviewAfterRestorationEnabled;
    }

    public RateUsConfig(boolean rateUsDlgEnabled, int startTimesToShowRateUsDlg, int charLengthToShowRateUs, boolean reviewAfterRestorationEnabled) {
        this.rateUsDlgEnabled = rateUsDlgEnabled;
        this.startTimesToShowRateUsDlg = startTimesToShowRateUsDlg;
        this.charLengthToShowRateUs = charLengthToShowRateUs;
        this.reviewAfterRestorationEnabled = reviewAfterRestorationEnabled;
    }

    @Override
    public String toString() {
        // The label reads RateUsConfigData, not the class name, so any search of logged output
        // must use that text.
        return "RateUsConfigData(rateUsDlgEnabled=" + this.rateUsDlgEnabled + ", startTimesToShowRateUsDlg=" + this.startTimesToShowRateUsDlg + ", charLengthToShowRateUs=" + this.charLengthToShowRateUs + ", reviewAfterRestorationEnabled=" + this.reviewAfterRestorationEnabled + ')';
    }

    @Override
    public int hashCode() {
        // Folds the four fields in declaration order with factor 31, over the same fields that
        // equals compares, so equal configs hash alike.
        int result = Boolean.hashCode(this.rateUsDlgEnabled);
        result = result * 31 + Integer.hashCode(this.startTimesToShowRateUsDlg);
        result = result * 31 + Integer.hashCode(this.charLengthToShowRateUs);
        result = result * 31 + Boolean.hashCode(this.reviewAfterRestorationEnabled);
        return result;
    }

    @Override
    public boolean equals(Object other) {
       // The same reference is equal; otherwise only another RateUsConfig with all four fields
       // equal is, and null or any other type is unequal.
       if (this != other) {
          if (other instanceof RateUsConfig) {
             RateUsConfig config = (RateUsConfig)other;
             if (this.rateUsDlgEnabled != config.rateUsDlgEnabled) {
                return false;
             }

             if (this.startTimesToShowRateUsDlg != config.startTimesToShowRateUsDlg) {
                return false;
             }

             if (this.charLengthToShowRateUs != config.charLengthToShowRateUs) {
                return false;
             }

             if (this.reviewAfterRestorationEnabled != config.reviewAfterRestorationEnabled) {
                return false;
             }

             return true;
          } else {
             return false;
          }
       } else {
          return true;
       }
    }
}
