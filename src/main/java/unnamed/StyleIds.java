package unnamed;

public final class StyleIds {

    public static int firstCode = 2;

    /**
     * Never assigned here, so it keeps Java's default value of 0.
     */
    public static int zeroCode;

    public static int secondCode = 1;

    // Resource ids
    public static int[] styleResIds = {2130969930, 2130969931, 2130969932};
    /** The eye protection screen's title. */
    public static int tutorial = core.writer.R.string.barItemEyeProtection;
}
