/*
 * Reads, writes and removes String values in named private SharedPreferences files through the
 * context from AppContexts. Changes are saved synchronously with commit.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefs {

    public static String getPref(String prefs, String key) {
        SharedPreferences preference = AppContexts.getContext().getSharedPreferences(prefs, Context.MODE_PRIVATE);
        String result = null;
        // A value stored under the key with another type makes getString throw ClassCastException,
        // which is logged and leaves the result null.
        try {
            if ((preference != null)
                    && (preference.contains(key))) {
                // The empty default is never returned here, because contains has already confirmed
                // the key; an absent key leaves the result null.
                result = preference.getString(key, "");
            }
        } catch (ClassCastException ex) {
            ErrorLogger.log("Unity Ads failed to cast " + key + ": " + ex.getMessage());
        }
        return result;
    }
    public static void removePref(String prefs, String key) {
        SharedPreferences preference = AppContexts.getContext().getSharedPreferences(prefs, Context.MODE_PRIVATE);
        if (preference != null) {
            SharedPreferences.Editor editor = preference.edit();
            editor.remove(key);
            editor.commit();
        }
    }
    public static void putPref(String prefs, String key, String value) {
        SharedPreferences preference = AppContexts.getContext().getSharedPreferences(prefs, Context.MODE_PRIVATE);
        if (preference != null) {
            SharedPreferences.Editor editor = preference.edit();
            editor.putString(key, value);
            editor.commit();
        }
    }
}
