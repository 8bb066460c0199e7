package unnamed;

import android.text.style.BackgroundColorSpan;
import android.widget.TextView;
import kotlin.collections.CollectionsKt;

public final class HighlightKt {
    public static final void applyHighlights(Highlight highlight, CharSequence text, int backgroundColor) {
        highlight.getBuilder().clear();
        if (text != null) {
            int spanStartIndex = 0;
            boolean spanStart = false;
            int spanViewsCount = 0;
            int i = 0;
            for(int length = text.length(); i < length; ++i) {
                char ch = text.charAt(i);

                // '\u001a' marks the start and the end of a highlighted range
                if (ch == '\u001a' && !spanStart) {
                    // This is an index into the builder, not into text, because markers are never
                    // copied.
                    spanStartIndex = highlight.getBuilder().length();
                    spanStart = true;
                } else if (ch == '\u001a') {
                    BackgroundColorSpan span = CollectionsKt.getOrNull(highlight.getSpans(), spanViewsCount++);

                    if (span == null) {
                        span = new BackgroundColorSpan(backgroundColor);
                        highlight.getSpans().add(span);
                    }

                    highlight.getBuilder().setSpan(span, spanStartIndex, highlight.getBuilder().length(), 33);
                    spanStart = false;
                } else {
                    highlight.getBuilder().append(ch);
                }
            }

        }
    }

    public static final CharSequence markMatches(String text, String target, boolean ignoreCase) {
        StringBuilder sb = new StringBuilder(text);
        int index = sb.length();

        while (true) {
            index--;
            index = kotlin.text.StringsKt.lastIndexOf(text, target, index, ignoreCase);
            if (index < 0) {
                return sb;
            }
            sb.insert(index + target.length(), (char)26);
            sb.insert(index, (char)26);
        }
    }

    public static CharSequence markMatches(String text, String target, boolean ignoreCase, int mask, Object any) {
        // Only bit 2 of mask is read; any is ignored.
        if ((mask & 2) != 0) {
            ignoreCase = true;
        }
        return markMatches(text, target, ignoreCase);
    }

    public static final void setHighlightedText(TextView textView, CharSequence textToDisplay, int backgroundColor) {
        Object tag = textView.getTag();
        tag = (tag != null ? tag : null)
                ;
        // The Highlight is kept in the tag so its builder and spans are reused on later calls. Any
        // other tag makes the cast fail.
        if (tag == null) {
            Object value = new Highlight(null, null, 3, null);

            textView.setTag(value);
            tag = value;
        }

        Highlight highlight = (Highlight)tag;
        applyHighlights(highlight, textToDisplay, backgroundColor);
        textView.setText(highlight.getBuilder());
    }
}
