package unnamed;

public final class SessionProvider4 implements ScreenResolverFactory {

    public static final SessionProvider4 INSTANCE = new SessionProvider4();
    public static final Class<ThemeMode.DayMode> SCOPE_TYPE = ThemeMode.DayMode.class;

    @Override
    public EditorThemeOption resolveScreen(boolean signals) {
        EditorThemeOption current = MmkvConfigStore.getImportValue().getCurrent();
        if (current == null || !current.hasOverride() || (!signals && current.hasCustomization())) {
            current = null;
        }
        if (current == null) {
            current = this.resolveFallbackScreen();
        }
        current.setStyle(ThemeMode.DayMode.INSTANCE);
        return current;
    }

    @Override
    public ThemeMode.DayMode resolveFeatureScreen(boolean isEnabled) {
        return ThemeMode.DayMode.INSTANCE;
    }

    @Override
    public EditorThemeOption resolveFallbackScreen() {
        EditorThemeOption scheme = new EditorThemeOption(
                EditorThemeOption.Companion.defaultCustomization(),
                null
        );
        scheme.setStyle(ThemeMode.DayMode.INSTANCE);
        return scheme;
    }

    @Override
    public void bindScreen(EditorThemeOption option) {
        MmkvConfigStore.getImportValue().save(option);
    }

}
