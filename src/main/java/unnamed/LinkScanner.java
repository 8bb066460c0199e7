/*
 * Scanners for link titles, destinations and labels in text; each takes a start index and returns
 * the index just past the match, or -1 when the text there does not form that part.
 */
package unnamed;

public class LinkScanner {
    /**
     * Example: for "(ab)" at start 0, scanToDelimiter returns 3, the char there is ')', and the
     * result is 4.
     */
    public static int scanLinkTitle(CharSequence content, int start) {
        if (start >= content.length()) {
            return -1;
        }

        int endDelimiter;
        char startDelimiter = content.charAt(start);
        switch (startDelimiter) {
            case '(':
                endDelimiter = ')';
                break;
            case '\"':
            case '\'':
                endDelimiter = startDelimiter;
                break;
            default:
                return -1;
        }

        int pos = scanToDelimiter(content, start + 1, (char) endDelimiter);
        if (pos == -1) {
            return -1;
        }
        // scanToDelimiter returns the length when no closer is found, so this turns an
        // unterminated title into -1.
        if (pos >= content.length() || content.charAt(pos) != endDelimiter) {
            return -1;
        }
        return pos + 1; // one beyond the end
    }

    /**
     * A backslash before an escapable char skips that char, so an escaped delimiter does not end
     * the scan; returns the length if the delimiter never appears.
     */
    public static int scanToDelimiter(CharSequence content, int start, char delimiter) {
        int i = start;
        while (i < content.length()) {
            char c = content.charAt(i);
            if (c == '\\' && TabStops.isEscapable(content, i + 1)) {
                i++;
            } else if (c == delimiter) {
                return i;
            } else if (delimiter == ')' && c == '(') {
                // an unescaped '(' is not allowed inside a parenthesized title
                return -1;
            }
            i++;
        }
        return content.length();
    }

    public static int scanLinkDestination(CharSequence content, int start) {
        if (start >= content.length()) {
            return -1;
        }

        char delimiter = content.charAt(start);

        // Example: "<a>" at start 0 stops on '>' at 2 and returns 3; a newline or a second '<'
        // before '>' gives -1.
        if (delimiter == '<') {
            // link destination delimited by < and >
            // search for end of line, < or >
            int i = start + 1;
            search:
            while (true) {
                if (i >= content.length()) {
                    return -1;
                }
                char c = content.charAt(i);
                switch (c) {
                    case '\n':
                    case '<':
                        return -1;
                    case '>':
                        break search;
                    case '\\':
                        if (TabStops.isEscapable(content, i + 1)) {
                            i++;
                        }
                        break;
                }
                i++;
            }
            // end at position after >
            return i + 1;
        } else {
            return scanLinkDestinationWithoutBrackets(content, start);
        }
    }

    /**
     * Stops before a space, NUL or ISO control char (including tab and newline) or before a ')'
     * that closes nothing; an empty destination gives -1. Example: "a(b)c d" returns 5. Reaching
     * the end returns the length even if parens stay open.
     */
    public static int scanLinkDestinationWithoutBrackets(CharSequence content, int start) {
        // link destination not delimited by <>
        // can contain any char except whitespace and control characters
        // parentheses are allowed but only when balanced
        int i = start;
        int nestedParens = 0;

        while (i < content.length()) {
            char c = content.charAt(i);
            switch (c) {
                case '\0':
                case ' ':
                    return start == i ? -1 : i;
                case '(':
                    nestedParens++;
                    // at most 32 levels of nesting
                    if (nestedParens > 32) {
                        return -1;
                    }
                    break;
                case ')':
                    if (nestedParens == 0) {
                        return i;
                    }
                    nestedParens--;
                    break;
                case '\\':
                    if (TabStops.isEscapable(content, i + 1)) {
                        i++;
                    }
                    break;
                default:
                    if (Character.isISOControl(c)) {
                        return start == i ? -1 : i;
                    }
            }
            i++;
        }
        return content.length();
    }

    /**
     * Returns the index of the first unescaped ']' or the length if none is found, and -1 if a '['
     * comes first.
     */
    public static int scanLinkLabel(CharSequence content, int start) {
        int i = start;
        search:
        while (i < content.length()) {
            char c = content.charAt(i);
            switch (c) {
                case '[':
                    return -1;
                case ']':
                    break search;
                case '\\':
                    if (TabStops.isEscapable(content, i + 1)) {
                        i++;
                    }
                    break;
            }
            i++;
        }

        return i < content.length() ? i : content.length();
    }
}
