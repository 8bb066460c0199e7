/*
 * Contract for a length and a sort comparator, plus a default method that styles the formatted
 * length.
 */
package unnamed;

import java.util.Comparator;

public interface PaddedFormatter<T> {
    int length();

    Comparator<T> comparator(boolean asc, T item);

    /**
     * The text is length() formatted as an integer, not value; padded chooses between the two
     * ColorIds resources.
     */
    default CharSequence formatPadded(int value, boolean padded) {
        int resourceIdSmallP = ColorIds.resourceIdSmallP;
        int resourceIdSmallN = ColorIds.resourceIdSmallN;
        return TextStyling.pad(
            NumberFormats.formatInt(length()),
            padded ? resourceIdSmallP : resourceIdSmallN,
            value,
            0,
            4,
            null);
    }

}
