package unnamed;

/** When the app shows its dark theme: never, always, or in the scheduled hours of the night. */
public enum NightMode {
    DAY(core.writer.R.string.nightModeDay),
    NIGHT(core.writer.R.string.nightModeNight),
    SCHEDULE(core.writer.R.string.nightModeSchedule);

    public static final Companion Companion = new Companion();

    public final int labelRes;

    NightMode(int labelRes) {
        this.labelRes = labelRes;
    }

    /** The mode's label in the current language, as its choice dialog and its row show it. */
    @Override
    public String toString() {
        return LocaleResourceCache.getCurrentResources().getString(labelRes);
    }

    public static final class Companion {
        public final NightMode getDefault() {
            return DAY;
        }
    }
}
