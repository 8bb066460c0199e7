/*
 * Defines an object that holds an aspect ratio, a basedOn integer and a content-ratio flag, with
 * default methods that fill all three from XML attributes. readAttributes reads three values from
 * a styled TypedArray and recycles it. It then passes the ratio text through parseRatio and hands
 * each value to its setter. parseRatio turns text such as 16:9 or 1.5 into a Float, or into null
 * when the text cannot be read.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import java.util.List;

import kotlin.text.StringsKt;

public interface AttributeRatio {

    Float getRatio();

    void setRatio(Float ratio);

    /**
     * Returns null for null or empty text, for colon text that does not split into exactly two
     * parts, and for colon text where either side fails to parse or is not positive. For example,
     * "16:9" gives about 1.778, while "4:3:2" and "16:0" both give null.
     */
    default Float parseRatio(String ratioRaw) {
        if (ratioRaw == null || ratioRaw.length() == 0) {
            return null;
        }

        // "16:9" is a width to height ratio; a plain number is the ratio itself.
        if (!StringsKt.contains(ratioRaw, ':', false)) {
            return StringsKt.toFloatOrNull(ratioRaw);
        }

        final List<String> split = StringsKt.split(ratioRaw, new char[]{':'}, false, 0);
        if (split.size() != 2) {
            return null;
        }

        Float divisor = StringsKt.toFloatOrNull(split.get(1));
        // The divisor is checked before the dividend, so a zero divisor never reaches the
        // division.
        if (divisor == null || divisor <= 0) {
            return null;
        }

        Float dividend = StringsKt.toFloatOrNull(split.get(0));
        if (dividend == null || dividend <= 0) {
            return null;
        }

        return dividend / divisor;
    }

    Integer getBasedOn();

    void setBasedOn(Integer basedOn);

    boolean getContentRatio();

    void setContentRatio(boolean isContentRatio);

    final class Companion {
        public static final Companion INSTANCE = new Companion();
    }

    /**
     * Interface fields are implicitly public static final, so this is one shared reference to the
     * Companion singleton, which has no members.
     */
    Companion companion = Companion.INSTANCE;

    /**
     * All three values are read before recycle, because a recycled TypedArray must not be read. A
     * missing basedOn or contentRatio falls back to 0 or false. A missing ratio comes back from
     * getString as null, and parseRatio turns it into a null ratio.
     */
    default void readAttributes(Context context, AttributeSet attrs) {
        final TypedArray typedArray = context
                .obtainStyledAttributes(attrs, StyleIds.styleResIds);

        final String ratioRaw = typedArray.getString(StyleIds.firstCode);
        final int basedOn = typedArray.getInt(StyleIds.zeroCode, 0);
        final boolean contentRatio = typedArray.getBoolean(StyleIds.secondCode, false);

        typedArray.recycle();

        setRatio(parseRatio(ratioRaw));
        setBasedOn(basedOn);
        setContentRatio(contentRatio);
    }

}
