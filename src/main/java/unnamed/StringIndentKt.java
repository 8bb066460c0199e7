/*
 * Indentation helpers for multi-line strings: adding an indent to every line, removing the
 * smallest common indent, and stripping a margin prefix. Each rewriting method splits the text
 * into lines, transforms them, and joins the results with "\n". replaceIndent and
 * replaceIndentByMargin drop blank first and last lines and pass the remaining lines through the
 * function from indentFunction. trimIndent and trimMargin are the empty-indent cases of those two,
 * and the $default methods supply a default argument when the lowest mask bit is set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public class StringIndentKt extends TextAppender2 {
    // Returns the length of the string when it holds only whitespace
    public static final int indexOfFirstNonWhitespace(String line) {
        int length = line.length();
        int index = 0;
        while (true) {
            if (index >= length) {
                index = -1;
                break;
            }
            if (!CharUtils.isWhitespaceOrSpace(line.charAt(index))) {
                break;
            }
            index++;
        }
        // Example: "  ab" stops at 2, while "   " runs off the end, sets -1, and this check turns
        // that into 3.
        if (index == -1) {
            return line.length();
        }
        return index;
    }

    public static final String prependIndent(String text, String indent) {
        // Every line from lineSequence goes through prependIndent$lambda$0, so text ending in a
        // newline yields an empty last line that also gets the indent; "a\n" with two spaces
        // becomes "  a\n  ".
        return SequenceUtils.joinToString(SequenceUtils.map(StringsKt.lineSequence(text), it -> prependIndent$lambda$0(indent, it)), "\n", null, null, 0, null, null, 62, null);
    }

    public static String prependIndent$default(String text, String indent, int mask, Object handler) {
        if ((mask & 1) != 0) {
            indent = "    ";
        }
        return prependIndent(text, indent);
    }

    public static final String prependIndent$lambda$0(String indent, String it) {
        // Blank lines are not prefixed: one shorter than the indent is replaced by the indent
        // itself, a longer or equal one is kept; with four spaces, "" becomes four spaces and six
        // spaces stay six.
        return StringsKt.isBlank(it) ? it.length() < indent.length() ? indent : it : indent + it;
    }

    public static final Function1<String, String> indentFunction(String indent) {
        // An empty indent yields an identity function, so trimIndent leaves lines unchanged after
        // stripping.
        return indent.length() == 0 ? it -> indentFunction$lambda$1(it) : line -> indentFunction$lambda$2(indent, line);
    }

    public static final String indentFunction$lambda$1(String it) {
        return it;
    }

    public static final String indentFunction$lambda$2(String indent, String line) {
        return indent + line;
    }

    public static String trimIndent(String text) {
        return replaceIndent(text, "");
    }

    public static final String replaceIndent(String text, String newIndent) {
        List<String> lines = StringsKt.lines(text);
        ArrayList<String> nonBlankLines = new ArrayList<>();
        Iterator<String> iterator = lines.iterator();
        while (iterator.hasNext()) {
            String it = iterator.next();
            if (!StringsKt.isBlank(it)) {
                nonBlankLines.add(it);
            }
        }
        // Indents are measured only on non-blank lines, so whitespace-only lines never lower the
        // common indent.
        Collection<Integer> indents = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nonBlankLines, 10));
        Iterator<String> nonBlankIterator = nonBlankLines.iterator();
        while (nonBlankIterator.hasNext()) {
            indents.add(indexOfFirstNonWhitespace(nonBlankIterator.next()));
        }
        Integer minIndent = (Integer) CollectionsKt.minOrNull(indents);
        int index = 0;
        // With no non-blank lines minOrNull gives null and nothing is stripped.
        int minCommonIndent = minIndent != null ? minIndent.intValue() : 0;
        int resultSizeEstimate = text.length() + newIndent.length() * lines.size();
        Function1<String, String> indentAddFunction = indentFunction(newIndent);
        int lastIndex = Lists.getLastIndex(lines);
        Collection<String> destination = new ArrayList<>();
        for (Object item : lines) {
            int nextIndex = index + 1;
            // index turns negative only when the counter overflows past Integer.MAX_VALUE lines.
            if (index < 0) {
                Lists.throwIndexOverflow();
            }
            String value = (String) item;
            // Blank first and last lines are dropped
            if (index != 0 && index != lastIndex || !StringsKt.isBlank(value)) {
                // Removes exactly minCommonIndent leading characters; e.g. "\n    a\n      b\n"
                // splits into "", "    a", "      b", "", the minimum is 4, the outer blank lines
                // go, and the result is "a\n  b".
                String unindented = CharSequencesKt.drop(value, minCommonIndent);
                if (unindented != null) {
                    String indented = indentAddFunction.invoke(unindented);
                    if (indented != null) {
                        value = indented;
                    }
                }
            } else {
                value = null;
            }
            if (value != null) {
                destination.add(value);
            }
            index = nextIndex;
        }
        // A limit of -1 means no truncation, so the "..." marker is never used and the lines are
        // simply joined with "\n".
        return ((StringBuilder) CollectionsKt.joinTo(destination, new StringBuilder(resultSizeEstimate), "\n", "", "", -1, "...", null))
                .toString();
    }

    public static String trimMargin$default(String text, String marginPrefix, int mask, Object handler) {
        if ((mask & 1) != 0) {
            marginPrefix = "|";
        }
        return trimMargin(text, marginPrefix);
    }

    public static final String trimMargin(String text, String marginPrefix) {
        return replaceIndentByMargin(text, "", marginPrefix);
    }

    public static final String replaceIndentByMargin(String text, String newIndent, String marginPrefix) {
        // The line loop runs only for a non-blank marginPrefix; otherwise control falls to
        // throwIllegalArgument below.
        if (!StringsKt.isBlank(marginPrefix)) {
            List<String> lines = StringsKt.lines(text);
            int resultSizeEstimate = text.length() + newIndent.length() * lines.size();
            Function1<String, String> indentAddFunction = indentFunction(newIndent);
            int lastIndex = Lists.getLastIndex(lines);
            Collection<String> destination = new ArrayList<>();
            Iterator<String> iterator = lines.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                if (index < 0) {
                    Lists.throwIndexOverflow();
                }
                String value = (String) item;
                // Blank first and last lines are dropped
                if (index != 0 && index != lastIndex || !StringsKt.isBlank(value)) {
                    int length = value.length();
                    int firstNonWhitespaceIndex = 0;
                    // Same scan as indexOfFirstNonWhitespace, but an all-whitespace line keeps -1,
                    // so it fails the prefix test below.
                    while (true) {
                        if (firstNonWhitespaceIndex >= length) {
                            firstNonWhitespaceIndex = -1;
                            break;
                        }
                        if (!CharUtils.isWhitespaceOrSpace(value.charAt(firstNonWhitespaceIndex))) {
                            break;
                        }
                        firstNonWhitespaceIndex++;
                    }
                    // Lines without the margin prefix are kept as they are
                    String stripped;
                    if (firstNonWhitespaceIndex != -1 && ByteArrayStrings.startsWith(value, marginPrefix, firstNonWhitespaceIndex, false, 4, null)) {
                        // Everything after the prefix is kept, spaces included; with "|", "   |
                        // foo" becomes "  foo".
                        stripped = value.substring(firstNonWhitespaceIndex + marginPrefix.length());
                    } else {
                        stripped = null;
                    }
                    // Only stripped lines receive newIndent; a line left unchanged keeps its
                    // original leading whitespace.
                    if (stripped != null) {
                        String indented = indentAddFunction.invoke(stripped);
                        if (indented != null) {
                            value = indented;
                        }
                    }
                } else {
                    value = null;
                }
                if (value != null) {
                    destination.add(value);
                }
                index = nextIndex;
            }
            return ((StringBuilder) CollectionsKt.joinTo(destination, new StringBuilder(resultSizeEstimate), "\n", "", "", -1, "...", null))
                    .toString();
        }
        Intrinsics.throwIllegalArgument("marginPrefix must be non-blank string.");
        return null;
    }
}
