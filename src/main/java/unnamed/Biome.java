package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;

/**
 * The editor's built-in themes (an EditorThemeOption's mode). Each gives a fresh ThemeConfig of
 * its preset (BackgroundPresetsKt.presetFor). A customizable theme counts as a customization of
 * the editor, which EditorThemeOption only resolves for the pro editor: the themes on pictures
 * fetched from the net; the colour themes and the bundled desert picture are for everyone.
 */
public enum Biome {
    DEFAULT(false, false),
    NIGHT(true, false),
    WHITE(false, false),
    BLACK(true, false),
    SEA(false, true),
    PEAK(false, true),
    CITY(true, true),
    MOUNTAINS(false, true),
    STARS(true, true),
    SNOW(false, true),
    DESERT(true, false),
    BONFIRE(true, true),
    NIGHT_SKY(true, true),
    BLACK_SAND(true, true);

    private final boolean dark;
    private final boolean customizable;

    Biome(boolean dark, boolean customizable) {
        this.dark = dark;
        this.customizable = customizable;
    }

    /** Whether the theme's text is light on a dark paper. */
    public final boolean isDark() {
        return dark;
    }

    public final boolean isCustomizable() {
        return customizable;
    }

    /** A new config of this theme's preset, its listener set to this theme. */
    public final ThemeConfig getThemeConfig() {
        return BackgroundPresetsKt.presetFor(this);
    }

    public static List<Biome> getAll() {
        return ArraysKt.asList(values());
    }
}
