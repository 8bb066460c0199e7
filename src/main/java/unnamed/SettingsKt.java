package unnamed;

public final class SettingsKt {

    /**
     * The holder argument is ignored; the formatter always comes from the shared provider.
     */
    public static final TimestampFormatter getSettingsProvider(Object holder) {
        return DateTimeLocationHolder.SHARED.provide().getFormatter();
    }
}
