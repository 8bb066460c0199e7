/*
 * Bundles an optional Terrain mode, an optional PaperTheme and a settable ThemeMode appearance,
 * and picks the theme an editor should use. resolveTheme first tries resolveCustomized, which
 * checks hasOverrides and then prefers the mode's theme over the supplied one. When that yields
 * null, the appearance selects the default or desert Terrain. Parcelling goes through
 * PlacementParcelHelper in both directions, and the Companion only forwards to the static mode
 * getters.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class EditorThemeOption implements Parcelable {

    public static final Companion Companion = new Companion();

    public static final Terrain DEFAULT_MODE = Terrain.DEFAULT;

    public static final Terrain DESERT_MODE = Terrain.DESERT;

    /** Optional built-in editor mode when set. */
    public final Terrain mode;

    /** Optional directly supplied theme. */
    public final PaperTheme customized;

    /**
     * Set after construction through setAppearance. It is left out of equals, hashCode and
     * toString and only steers the fallback in resolveTheme.
     */
    public ThemeMode appearance;

    /**
     * Creates a new editor theme option.
     */
    public EditorThemeOption(Terrain mode, PaperTheme customized) {
        this.mode = mode;
        this.customized = customized;
    }

    /**
     * Creates an option without mode or customized theme.
     */
    public EditorThemeOption() {
        this(null, null);
    }

    public static final Terrain getDesertMode() {
        return DESERT_MODE;
    }

    public static final Terrain getDefaultMode() {
        return DEFAULT_MODE;
    }

    public Terrain getMode() {
        return mode;
    }

    public PaperTheme getCustomized() {
        return customized;
    }

    public boolean hasAnyOption() {
        return mode != null || customized != null;
    }

    public void setAppearance(ThemeMode appearanceMode) {
        appearance = appearanceMode;
    }

    public ThemeMode getAppearance() {
        return appearance;
    }

    /**
     * A mode counts as an override only when its isCustomized() is true, while any non-null
     * customized theme counts, so hasAnyOption can be true while this is false.
     */
    public boolean hasOverrides() {
        Terrain localMode = mode;
        if (localMode != null && localMode.isCustomized()) {
            return true;
        }
        return customized != null;
    }

    /**
     * Resolves the configured editor theme, falling back to the mode that
     * matches the appearance.
     */
    public PaperTheme resolveTheme(boolean force) {
        PaperTheme customized = resolveCustomized(force);
        if (customized != null) {
            return customized;
        }

        // Day maps to the default mode and night to the desert mode; a null or any other
        // appearance also falls to the default mode.
        if (Objects.areEqual(appearance, ThemeMode.DayTheme.INSTANCE)) {
            return getDefaultMode().getTheme();
        }
        if (Objects.areEqual(appearance, ThemeMode.NightTheme.INSTANCE)) {
            return getDesertMode().getTheme();
        }

        return getDefaultMode().getTheme();
    }

    /**
     * Without force, any override short-circuits to null so resolveTheme uses the appearance
     * fallback; otherwise a non-null theme from mode wins over customized, which may itself be
     * null.
     */
    public PaperTheme resolveCustomized(boolean force) {
        if (!force && hasOverrides()) {
            return null;
        }

        Terrain localMode = mode;
        if (localMode != null) {
            PaperTheme modeTheme = localMode.getTheme();
            if (modeTheme != null) {
                return modeTheme;
            }
        }

        return customized;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EditorThemeOption)) return false;

        EditorThemeOption that = (EditorThemeOption) other;
        // mode is compared by reference and customized by value; appearance is ignored, so two
        // options differing only in appearance are equal.
        return mode == that.mode
                && Objects.areEqual(customized, that.customized);
    }

    @Override
    public int hashCode() {
        // Null fields contribute 0; for example, a mode hashing to 2 with a null customized gives
        // 2 * 31 + 0 = 62.
        return (mode != null ? mode.hashCode() : 0) * 31
                + (customized != null ? customized.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "EditorThemeOption(mode=" + mode
                + ", customized=" + customized + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        PlacementParcelHelper.writePlacement(this, dest, flags);
    }

    public static final Parcelable.Creator<EditorThemeOption> CREATOR =
            new Parcelable.Creator<EditorThemeOption>() {
                @Override
                public EditorThemeOption createFromParcel(Parcel source) {
                    return PlacementParcelHelper.readPlacement(this, source);
                }

                @Override
                public EditorThemeOption[] newArray(int size) {
                    return new EditorThemeOption[size];
                }
            };

    public static final class Companion {
        public Companion() {
        }

        public final Terrain getDefault() {
            return EditorThemeOption.getDefaultMode();
        }

        public final Terrain getDesert() {
            return EditorThemeOption.getDesertMode();
        }
    }
}
