package unnamed;

public final class SettingsKt {

    /**
     * The holder argument is ignored; the formatter always comes from the shared provider.
     */
    public static final TimestampFormatter getSettingsProvider(SingletonHolder holder) {
        return SharedAiProvider.SHARED.provide().getFormatter();
    }
}
