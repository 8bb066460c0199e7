/*
 * Tests whether a span starts or ends at a given index; null or non-Spanned text yields false.
 */
package unnamed;

import android.text.Spanned;

public abstract class SpanUtils {
    public static boolean isSpanEndAt(int position, CharSequence charSequence, Object span) {
        return (charSequence instanceof Spanned) && ((Spanned) charSequence).getSpanEnd(span) == position;
    }

    public static boolean isSpanStartAt(int position, CharSequence charSequence, Object span) {
        return (charSequence instanceof Spanned) && ((Spanned) charSequence).getSpanStart(span) == position;
    }
}
