/*
 * Splits text at CR and LF characters into non-blank lines, making each a title item when its
 * heading level is positive and a paragraph item otherwise. Items keep the untrimmed start and
 * exclusive end offsets of the line in the input.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class LineParser {
    public final List<Dimensioned> parseLines(CharSequence contents){
        final String input = contents.toString();

        if (input.length() == 0) return CollectionsKt.emptyList();

        List<Dimensioned> paragraphs = new ArrayList<>();

        // start is -1 between lines and otherwise holds the offset of the current line's first
        // character, so a run of breaks such as "\r\n" closes a line only once. Example:
        // "ab\r\ncd" yields items spanning 0 to 2 and 4 to 6.
        int start = -1;
        int index = 0;
        for (int size = input.length(); index < size; ++index) {
            char c = input.charAt(index);

            if (!(c == '\r' || c == '\n')) {
                if (start == -1) start = index;
            } else if (start != -1) {
                String text = kotlin.text.StringsKt.trim((CharSequence) input.substring(start, index)).toString();

                if (text.length() != 0) {
                    int level = MarkdownHeadingRule.Companion.headingLevel(input, start, index);

                    if (level > 0) {
                        paragraphs.add(new OutlineTitleItem(text, start, index, level));
                    } else {
                        paragraphs.add(new OutlineParagraphItem(text, start, index));
                    }
                }

                start = -1;
            }
        }

        // The last line has no trailing break to close it, so it is flushed here by the same
        // rules.
        if ((start != -1)) {
            int startIndex1 = start;
            int endIndex2 = index;
            String text = kotlin.text.StringsKt.trim((CharSequence) input.substring(startIndex1, endIndex2)).toString();

            if (text.length() == 0) return paragraphs;

            int end = endIndex2;

            int level = MarkdownHeadingRule.Companion.headingLevel(input, startIndex1, end);
            if (level > 0) {
                paragraphs.add(new OutlineTitleItem(text, startIndex1, end, level));
                return paragraphs;
            }

            paragraphs.add(new OutlineParagraphItem(text, startIndex1, end));
        }

        return paragraphs;
    }
}
