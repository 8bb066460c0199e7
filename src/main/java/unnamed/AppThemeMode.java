package unnamed;

import java.util.ArrayList;
import java.util.List;

import core.writer.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The app's themes, each a light or a dark one, with the style every screen takes (getMaximum,
 * getThemeRes) and the one the screens drawing under the status bar take (getMinimum).
 */
public enum AppThemeMode implements RangeSettings {
    LIGHT_CLASSIC(false, R.style.AppTheme_LightClassic, R.style.AppTheme_LightClassic_StatusBar, R.id.appThemeLightClassic),
    LIGHT_WHITE(false, R.style.AppTheme_LightWhite, R.style.AppTheme_LightWhite_StatusBar, R.id.appThemeLightWhite),
    DARK_CLASSIC(true, R.style.AppTheme_DarkClassic, R.style.AppTheme_DarkClassic_StatusBar, R.id.appThemeDarkClassic);

    public static final Companion Companion = new Companion();
    private static final EnumEntries<AppThemeMode> entries = EnumEntriesKt.enumEntries(values());

    public final boolean dark;
    private final int themeRes;
    private final int statusBarThemeRes;
    private final int attrRes;

    AppThemeMode(boolean dark, int themeRes, int statusBarThemeRes, int attrRes) {
        this.dark = dark;
        this.themeRes = themeRes;
        this.statusBarThemeRes = statusBarThemeRes;
        this.attrRes = attrRes;
    }

    /** The style of this theme. */
    public final int getThemeRes() {
        return themeRes;
    }

    /** The value the theme's appThemeId attribute holds, by which a window's mode is found. */
    public final int getAttrRes() {
        return attrRes;
    }

    /** The style of the screens that draw under the status bar (ThemedActivityMarker). */
    @Override
    public int getMinimum() {
        return statusBarThemeRes;
    }

    /** The style of every other screen. */
    @Override
    public int getMaximum() {
        return themeRes;
    }

    /** Every mode sets a style. */
    @Override
    public boolean isDefault() {
        return false;
    }

    /** Every mode may be chosen. */
    @Override
    public boolean isEnabled() {
        return true;
    }

    public static List<AppThemeMode> getAll() {
        return entries;
    }

    public final boolean isDark() {
        return dark;
    }

    public static EnumEntries<AppThemeMode> getEntries() {
        return entries;
    }

    public static final class Companion {
        /** The theme a light or a dark app starts with. */
        public final AppThemeMode getLightMode() {
            return LIGHT_CLASSIC;
        }

        public final AppThemeMode getDarkMode() {
            return DARK_CLASSIC;
        }

        public final List<AppThemeMode> themesFor(boolean light) {
            List<AppThemeMode> themes = new ArrayList<>();
            for (AppThemeMode mode : values()) {
                if (mode.dark != light) {
                    themes.add(mode);
                }
            }
            return themes;
        }
    }
}
