/*
 * Applies defaults and one-time migrations to values in MmkvPreferences; each routine reads an int
 * or boolean under a fixed key and rewrites it when it is missing or outside what is expected.
 * Theme values are stored as AppThemeMode ordinals and language values as LangMode ordinals, so
 * stored numbers follow enum order.
 */
package unnamed;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/** Migration and initialization routines for MmkvPreferences */
public final class SettingsMigrations {
  public static final void applyDefaults(MmkvPreferences p) {
    setDefaultTheme(p);
  }

  public static final void setDefaultTheme(MmkvPreferences p) {
    p.putBoolean(StringsKt.decodeToString(new byte[]{}), true);
    String key = StringsKt.decodeToString(new byte[]{});
    // -1 marks an absent value, so an existing theme choice is kept and only a missing one gets
    // the LIGHT_WHITE ordinal.
    if (p.getInt(key, -1) == -1) {
      p.putInt(key, AppThemeMode.LIGHT_WHITE.ordinal());
    }
  }

  // runColorMigration
  public static final void runColorMigration(MmkvPreferences p) { migrateColorKeys(p); }

  public static final void migrateColorKeys(MmkvPreferences p) {
    updateColorPreference(p, StringsKt.decodeToString(new byte[]{}), true, AppThemeMode.Companion.getDarkMode());
    updateColorPreference(p, StringsKt.decodeToString(new byte[]{}), false, AppThemeMode.Companion.getLightMode());
  }

  public static final void updateColorPreference(MmkvPreferences p, String key, boolean isDark,
                                                 AppThemeMode defMode) {
    int storedValue = p.getInt(key, -1);
    // Values of 2 or more shift down by one, e.g. 3 becomes 2; 0, 1 and a missing -1 stay as they
    // are.
    if(storedValue >= 2) {
      p.putInt(key, storedValue - 1);
    }
    storedValue = p.getInt(key, -1);
    AppThemeMode mode = CollectionsKt.getOrNull(AppThemeMode.getEntries(), storedValue);
    // A missing or out-of-range value, or a mode whose darkness differs from isDark, is replaced
    // by defMode.
    if (mode == null || mode.isDark() != isDark) {
      p.putInt(key, defMode.ordinal());
    }
  }

  // decrementCounter
  public static final void decrementCounter(MmkvPreferences p) { decrementCounterIfAbove(p); }

  public static final void decrementCounterIfAbove(MmkvPreferences p) {
    String key = StringsKt.decodeToString(new byte[]{});
    int v = p.getInt(key, -1);
    // Only values above 3 drop by one, e.g. 5 becomes 4; a missing value reads as -1 and is left
    // alone.
    if (v <= 3) {
      return;
    }
    int nv = v - 1;
    p.putInt(key, nv);
  }

  // applyLanguageMigration
  public static final void applyLanguageMigration(MmkvPreferences p) {
    migrateLanguageSetting(p);
  }

  public static final void migrateLanguageSetting(MmkvPreferences p) {
    String key = StringsKt.decodeToString(new byte[]{});
    int v = p.getInt(key, -1);
    if (v == -1 || v == 0) {
      return;
    }
    // Positions in this array map old stored numbers to modes, which are then saved by their own
    // ordinal; an index past the end falls back to SYSTEM.
    LangMode[] values =
        new LangMode[] { LangMode.SYSTEM, LangMode.ENGLISH,
                                LangMode.SIMPLIFIED_CHINESE,
                                LangMode.TRADITIONAL_CHINESE, LangMode.JAPANESE,
                                LangMode.RUSSIAN, LangMode.FRENCH, LangMode.KOREAN };
    LangMode lm = ArraysKt.getOrNull(values, v);
    if (lm == null) {
      p.putInt(key, LangMode.SYSTEM.ordinal());
    } else {
      p.putInt(key, lm.ordinal());
    }
  }

  // applyScheduleMigration
  public static final void applyScheduleMigration(MmkvPreferences p) {
    migrateScheduleMode(p);
  }

  public static final void migrateScheduleMode(MmkvPreferences p) {
    boolean flag = p.getBoolean(StringsKt.decodeToString(new byte[]{}), false);
    if (!flag) {
      return;
    }
    p.putInt(StringsKt.decodeToString(new byte[]{}), NightMode.SCHEDULE.ordinal());
  }
}
