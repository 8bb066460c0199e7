package unnamed;

import android.text.Spanned;

public abstract class SpanMatchers {
    public static boolean isSpanEnd(int i, CharSequence charSequence, Object obj) {
        // Always false for text that is not Spanned. getSpanEnd gives -1 for a span that isn't
        // attached, so i = -1 would match one.
        return (charSequence instanceof Spanned) && ((Spanned) charSequence).getSpanEnd(obj) == i;
    }

    public static boolean isSpanStart(int i, CharSequence charSequence, Object obj) {
        return (charSequence instanceof Spanned) && ((Spanned) charSequence).getSpanStart(obj) == i;
    }
}
