package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** The app's themes, each a light or a dark one. */
public enum AppThemeMode {
    LIGHT_CLASSIC(false),
    LIGHT_WHITE(false),
    DARK_CLASSIC(true);

    public static final Companion Companion = new Companion();
    private static final EnumEntries<AppThemeMode> entries = EnumEntriesKt.enumEntries(values());

    public final boolean dark;

    AppThemeMode(boolean dark) {
        this.dark = dark;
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
