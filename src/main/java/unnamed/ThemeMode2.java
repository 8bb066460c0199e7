package unnamed;

/**
 * The tone an editor theme's preset is built on (BackgroundPresetsKt.createBase): light, dark or
 * black; getBaseColor is the colour under a picture paper's transparent parts.
 */
public enum ThemeMode2 {
    LIGHT(false, 0xFFFFFFFF),
    DARK(true, 0xFF303030),
    BLACK(true, 0xFF000000);

    private final boolean dark;
    private final int baseColor;

    ThemeMode2(boolean dark, int baseColor) {
        this.dark = dark;
        this.baseColor = baseColor;
    }

    public final boolean isDark() {
        return dark;
    }

    public final int getBaseColor() {
        return baseColor;
    }
}
