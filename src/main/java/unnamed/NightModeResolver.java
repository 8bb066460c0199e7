package unnamed;

/** The editor theme for the app's night mode, kept in the editor settings; SessionProvider4 is its day twin. */
public final class NightModeResolver implements ScreenResolverFactory {

    public static final NightModeResolver INSTANCE = new NightModeResolver();

    @Override
    public EditorThemeOption resolveScreen(boolean signals) {
        EditorThemeOption current = MmkvConfigStore.getImportValue().getNightEditorThemeOption();
        if (current == null || !current.hasOverride() || (!signals && current.hasCustomization())) {
            current = null;
        }
        if (current == null) {
            current = this.resolveFallbackScreen();
        }
        current.setStyle(ThemeMode.NightTheme.instance);
        return current;
    }

    @Override
    public ThemeMode.NightTheme resolveFeatureScreen(boolean isEnabled) {
        return ThemeMode.NightTheme.instance;
    }

    // At night the built-in desert theme stands in, as EditorThemeOption.resolveTheme does.
    @Override
    public EditorThemeOption resolveFallbackScreen() {
        EditorThemeOption scheme = new EditorThemeOption(EditorThemeOption.Companion.getDesertOption(), null);
        scheme.setStyle(ThemeMode.NightTheme.instance);
        return scheme;
    }

    @Override
    public void bindScreen(EditorThemeOption option) {
        MmkvConfigStore.getImportValue().setNightEditorThemeOption(option);
    }
}
