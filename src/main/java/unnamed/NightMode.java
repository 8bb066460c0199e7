package unnamed;

/** When the app shows its dark theme: never, always, or in the scheduled hours of the night. */
public enum NightMode {
    DAY,
    NIGHT,
    SCHEDULE;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final NightMode getDefault() {
            return DAY;
        }
    }
}
