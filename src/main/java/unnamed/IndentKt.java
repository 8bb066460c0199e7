/*
 * Text indentation helpers. prependIndent adds an indent to every line. replaceIndent and
 * trimIndent strip the smallest common leading whitespace and put a new indent in its place.
 * trimMargin cuts each line up to and including a margin prefix. Each helper splits the text into
 * lines, maps them through indentLine or a function from getIndentFunction, and joins the result
 * with \n.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;

public class IndentKt extends AppendableUtils
{
    public static final String prependIndent(String text, final String indent)
    {
         // Every line, blank ones included, goes through indentLine. For example, text a\n\nb with
         // indent of two spaces gives "  a", "  " and "  b" joined by \n.
         return SequencesKt2.joinToString$default(SequencesKt2.map(
        StringUtil.lineSequence(text),
        line -> indentLine(indent, line)), "\n", null, null, 0, null, null, 62, null);
    }

    /**
     * Bit 1 of mask selects the four-space default indent; marker is not read.
     */
    public static String prependIndent$default(String text, String indent, int mask, Object marker) {
        if ((mask & 1) != 0) {
            indent = "    ";
        }
        return IndentKt.prependIndent(text, indent);
    }

    // Blank lines shorter than the indent are replaced by it, other blank lines stay as they are.
    public static final String indentLine(String indent, String line) {
        if (StringUtil.isBlank(line)) {
            if (line.length() < indent.length()) {
                return indent;
            }
            return line;
        }
        return indent + line;
    }

    /**
     * An empty indent yields an identity function, so no concatenation happens per line.
     */
    public static final UnaryFunction<String, String> getIndentFunction(String indent) {
        if (indent.length() == 0) {
            return line -> keepLine(line);
        }
        return line -> addIndent(indent, line);
    }

    public static final String keepLine(String line) {
        return line;
    }

    public static final String addIndent(String indent, String line) {
        return indent + line;
    }

    public static final String replaceIndent(String text, final String newIndent) {
        List<String> lines = StringUtil.lines(text);
        ArrayList nonBlankLines = new ArrayList<>();
        Iterator<String> iterator = lines.iterator();
        while (iterator.hasNext()) {
            // Blank lines are left out of the minimum, so a whitespace-only or empty line cannot
            // pull the common indent down to zero.
            String it = iterator.next();
            if (!StringUtil.isBlank(it)) {
                nonBlankLines.add(it);
            }
        }
        Collection destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nonBlankLines, 10));
        Iterator nonBlankIterator = nonBlankLines.iterator();
        while (nonBlankIterator.hasNext()) {
            // Records, for each non-blank line, how many leading whitespace characters it has.
            destination.add(IndentKt.indexOfFirstNonWhitespace((String) nonBlankIterator.next()));
        }
        Integer minIndent = (Integer) CollectionsKt.minOrNull(destination);
        int index = 0;
        // With no non-blank lines the minimum is null and 0 is used, so nothing is stripped.
        int minCommonIndent = minIndent != null ? minIndent.intValue() : 0;
        // Only a size hint for the StringBuilder: the original length plus one new indent per
        // line.
        int capacity = text.length() + newIndent.length() * lines.size();
        UnaryFunction<String, String> indentAddFunction = getIndentFunction(newIndent);
        int lastIndex = CollectionsKt.getLastIndex(lines);
        Collection result = new ArrayList<>();
        for (Object item : lines) {
            int nextIndex = index + 1;
            // index becomes negative only after int overflow, which is reported instead of being
            // looped past.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            String line = (String) item;
            // Only a blank first or last line is dropped; blank lines in between are kept and go
            // through the same indent step. For example, lines "", "    a", "      b", "" have a
            // minimum indent of 4, both blank ends are dropped, and with an empty new indent the
            // result is a\n  b.
            if (index != 0 && index != lastIndex || !StringUtil.isBlank(line)) {
                String dropped = CharUtils.dropIndent(line, minCommonIndent);
                // If dropIndent or the indent function returns null, the line is kept unchanged.
                if (dropped != null) {
                    String indented = indentAddFunction.invoke(dropped);
                    if (indented != null) {
                        line = indented;
                    }
                }
            } else {
                // null marks the line for removal, which is checked just below.
                line = null;
            }
            if (line != null) {
                result.add(line);
            }
            index = nextIndex;
        }
        // Joins with \n and no prefix or postfix. A limit of -1 means no truncation, so the ...
        // marker never appears.
        return ((StringBuilder) CollectionsKt.joinTo(result, new StringBuilder(capacity), "\n", "", "", -1, "...", null)).toString();
    }

    /**
     * Same as replaceIndent with an empty new indent: the common leading whitespace is removed,
     * and a blank first or last line is dropped.
     */
    public static String trimIndent(String text) {
        return IndentKt.replaceIndent(text, "");
    }

    /**
     * Returns line.length() when the line is empty or every character is whitespace.
     */
    public static final int indexOfFirstNonWhitespace(final String line) {
        for (int index = 0; index < line.length(); ++index) {
            char it = line.charAt(index);
            if (CharMatchers.isWhitespace(it)) continue;
            return index;
        }
        return line.length();
    }

    public static final String trimMargin(String text, String marginPrefix) {
        return IndentKt.trimMarginPrefix(text, "", marginPrefix);
    }

    /**
     * Bit 1 of mask selects | as the default margin prefix; marker is not read.
     */
    public static String trimMargin$default(String text, String marginPrefix, int mask, Object marker) {
        if ((mask & 1) != 0) {
            marginPrefix = "|";
        }
        return IndentKt.trimMargin(text, marginPrefix);
    }

    public static final String trimMarginPrefix(String text, final String newIndent, final String marginPrefix) {
       // A blank prefix is rejected before the text is split.
       if (StringUtil.isBlank(marginPrefix)) {
           ArgumentChecks.fail("marginPrefix must be non-blank string.");
           return null;
        }
        List<String> lines = StringUtil.lines(text);
        int capacity = text.length() + newIndent.length() * lines.size();
        UnaryFunction<String, String> indentAddFunction = getIndentFunction(newIndent);
        int lastIndex = CollectionsKt.getLastIndex(lines);
        Collection result = new ArrayList<>();
        Iterator<String> iterator = lines.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            String line = iterator.next();
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            // Same rule as replaceIndent: only a blank first or last line is removed.
            if (index != 0 && index != lastIndex || !StringUtil.isBlank(line)) {
                int length = line.length();
                int firstNonWhitespace = 0;
                // Scans for the first non-whitespace character. -1 means the line is all
                // whitespace, and such a line is kept unchanged.
                while (true) {
                    if (firstNonWhitespace >= length) {
                        firstNonWhitespace = -1;
                        break;
                    }
                    if (!CharMatchers.isWhitespace(line.charAt(firstNonWhitespace))) {
                        break;
                    }
                    firstNonWhitespace++;
                }
                String stripped;
                // The prefix counts only directly after the leading whitespace. For example, with
                // prefix | the line "   |  x" becomes "  x", while "  x | y" has no prefix at that
                // point and stays as it is.
                if (firstNonWhitespace != -1 && JvmStringsKt.startsWith$default(line, marginPrefix, firstNonWhitespace, false, 4, null)) {
                    stripped = line.substring(firstNonWhitespace + marginPrefix.length());
                } else {
                    stripped = null;
                }
                if (stripped != null) {
                    String indented = indentAddFunction.invoke(stripped);
                    if (indented != null) {
                        line = indented;
                    }
                }
            } else {
                line = null;
            }
            if (line != null) {
                result.add(line);
            }
            index = nextIndex;
        }
        return ((StringBuilder) CollectionsKt.joinTo(result, new StringBuilder(capacity), "\n", "", "", -1, "...", null)).toString();
    }

}
