package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Where the convert header takes its look from: a cover image beside the fields, or the fields
 * alone. Each origin makes the header tuner that shows it and names its cell in the header page.
 */
public enum TunerOrigin {
    COVER(ResourceIds10.tunerOriginCover),
    TEXT(ResourceIds10.tunerOriginText);

    private static final EnumEntries<TunerOrigin> entries = EnumEntriesKt.enumEntries(values());
    private final int titleRes;

    TunerOrigin(int titleRes) {
        this.titleRes = titleRes;
    }

    public final int getTitleRes() {
        return titleRes;
    }

    /** A new tuner of this origin; HeadTunerFragment keeps one per origin. */
    public final BookDetailsView createTuner() {
        return this == COVER ? new ImageCardHolder() : new PlaceholderItem2();
    }

    public static EnumEntries<TunerOrigin> getEntries() {
        return entries;
    }
}
