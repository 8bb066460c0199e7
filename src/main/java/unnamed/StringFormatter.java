package unnamed;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

/**
 * The book screen header's data line: the characters and the texts that a count of the book's
 * folder found, the numbers in the given colour.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static CharSequence format(KeyTracker info, Integer color) {
        ResourceToaster res = LocaleResourceCache.getCurrentResources();
        SpannableStringBuilder text = new SpannableStringBuilder();
        appendCount(text, res.getFormattedString(StringIds.bookDataChars, info.getDeltaA()), String.valueOf(info.getDeltaA()), color);
        text.append("  ");
        appendCount(text, res.getFormattedString(StringIds.bookDataTexts, info.getCount()), String.valueOf(info.getCount()), color);
        return text;
    }

    /** Appends line, its first occurrence of number in color (33: SPAN_EXCLUSIVE_EXCLUSIVE). */
    private static void appendCount(SpannableStringBuilder text, String line, String number, Integer color) {
        int start = text.length();
        text.append(line);
        int at = line.indexOf(number);
        if (color != null && at >= 0) {
            text.setSpan(new ForegroundColorSpan(color), start + at, start + at + number.length(), 33);
        }
    }
}
