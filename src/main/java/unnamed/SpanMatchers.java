package unnamed;

import android.text.Spanned;

public abstract class SpanMatchers {
    public static boolean isSpanEnd(int position, CharSequence charSequence, Object span) {
        // Always false for text that is not Spanned. getSpanEnd gives -1 for a span that isn't
        // attached, so position = -1 would match one.
        return (charSequence instanceof Spanned) && ((Spanned) charSequence).getSpanEnd(span) == position;
    }

    public static boolean isSpanStart(int position, CharSequence charSequence, Object span) {
        return (charSequence instanceof Spanned) && ((Spanned) charSequence).getSpanStart(span) == position;
    }
}
