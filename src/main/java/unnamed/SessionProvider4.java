/*
 * Resolves the day editor theme option: it reads the stored one, falls back to a fresh option
 * built from EditorThemeOption's default, and stamps the DayTheme style on whichever it returns.
 * bindScreen writes an option back to the same store.
 */
package unnamed;

public final class SessionProvider4 implements ScreenResolverFactory {

    public static final SessionProvider4 INSTANCE = new SessionProvider4();
    public static final Class<ThemeMode.DayTheme> SCOPE_TYPE = ThemeMode.DayTheme.class;

    @Override
    public EditorThemeOption resolveScreen(boolean signals) {
        EditorThemeOption current = MmkvConfigStore.getImportValue().getDayEditorThemeOption();
        // The stored option is dropped when missing, when it has no override, or when signals is
        // false and it carries a customization; e.g. signals=false with a customized option falls
        // back to the default.
        if (current == null || !current.hasOverride() || (!signals && current.hasCustomization())) {
            current = null;
        }
        if (current == null) {
            current = this.resolveFallbackScreen();
        }
        current.setStyle(ThemeMode.DayTheme.instance);
        return current;
    }

    @Override
    public ThemeMode.DayTheme resolveFeatureScreen(boolean isEnabled) {
        return ThemeMode.DayTheme.instance;
    }

    @Override
    public EditorThemeOption resolveFallbackScreen() {
        EditorThemeOption scheme = new EditorThemeOption(
                EditorThemeOption.Companion.getDefaultOption(),
                null
        );
        scheme.setStyle(ThemeMode.DayTheme.instance);
        return scheme;
    }

    @Override
    public void bindScreen(EditorThemeOption option) {
        MmkvConfigStore.getImportValue().setDayEditorThemeOption(option);
    }

}
