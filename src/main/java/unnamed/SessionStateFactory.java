package unnamed;

/** The editor theme used when it does not follow the app's day and night, kept in the editor settings. */
public final class SessionStateFactory implements ScreenResolverFactory {

    public static final SessionStateFactory INSTANCE = new SessionStateFactory();

    @Override
    public EditorThemeOption resolveScreen(boolean signals) {
        EditorThemeOption current = MmkvConfigStore.getImportValue().getFixedEditorThemeOption();
        if (current == null || !current.hasOverride() || (!signals && current.hasCustomization())) {
            current = null;
        }
        if (current == null) {
            current = this.resolveFallbackScreen();
        }
        current.setStyle(ThemeMode.FixedTheme.instance);
        return current;
    }

    @Override
    public ThemeMode.FixedTheme resolveFeatureScreen(boolean isEnabled) {
        return ThemeMode.FixedTheme.instance;
    }

    @Override
    public EditorThemeOption resolveFallbackScreen() {
        EditorThemeOption scheme = new EditorThemeOption(EditorThemeOption.Companion.getDefaultOption(), null);
        scheme.setStyle(ThemeMode.FixedTheme.instance);
        return scheme;
    }

    @Override
    public void bindScreen(EditorThemeOption option) {
        MmkvConfigStore.getImportValue().setFixedEditorThemeOption(option);
    }
}
