package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The text fields of the convert header, in the order the header state stores their texts. The
 * alpha is the opacity each field's text takes from the header's text colour.
 */
public enum DetailField {
    BOOK,
    TITLE,
    AUTHOR,
    COPYRIGHT;

    private static final EnumEntries<DetailField> entries = EnumEntriesKt.enumEntries(values());

    /** Nothing in the tree gives a field its own opacity: each shows the colour at full opacity. */
    public final float getAlpha() {
        return 1.0F;
    }

    public static EnumEntries<DetailField> getEntries() {
        return entries;
    }
}
