/*
 * Parses Markdown heading lines into a node that carries a level and a title: ATX headings start
 * with a run of '#', and setext headings are a '=' or '-' underline. BlockStarter tries ATX on the
 * current line first. Failing that, it checks for an underline and takes the title from the
 * pending text in the MenuItemInfo. The level is kept in a Counter exposed as the node's state,
 * and rendering appends the title with that state.
 */
package unnamed;

public class SetextHeadingLine extends NoOpCallback {

    public final Counter state = new Counter();

    public final String title;

    public SetextHeadingLine(int i, String str) {
        this.state.setCount(i);
        this.title = str;
    }

    public static class BlockStarter extends BaseParseRule {
        @Override
        public ParseResult tryStart(ParserInput parserInput, MenuItemInfo menuItemInfo) {
            SetextHeadingLine setextHeadingLine;
            // A line indented at or beyond the indent limit is never treated as a heading.
            if (parserInput.getIndent() >= TabStops.indentLimit) {
                return ParseResult.none();
            }
            CharSequence remainingLine = parserInput.getLine();
            int index = parserInput.getIndex();
            SetextHeadingLine tryParse = SetextHeadingLine.tryParse(remainingLine, index);
            if (tryParse != null) {
                // An ATX match consumes the rest of the line.
                return ParseResult.of(tryParse).advance(remainingLine.length());
            }
            int setextLevel = SetextHeadingLine.getSetextLevel(remainingLine, index);
            // A value of 0 means the line is neither a '=' nor a '-' underline.
            if (setextLevel <= 0) {
                setextHeadingLine = null;
            } else {
                CharSequence title = menuItemInfo.getTitle();
                // An underline with no preceding text is not a setext heading.
                if (title == null) {
                    return ParseResult.none();
                }
                setextHeadingLine = new SetextHeadingLine(setextLevel, title.toString());
            }
            if (setextHeadingLine != null) {
                // A setext result is also marked finished, unlike an ATX result.
                return ParseResult.of(setextHeadingLine).advance(remainingLine.length()).finish();
            }
            return ParseResult.none();
        }
    }

    public static SetextHeadingLine tryParse(CharSequence charSequence, int i) {
        return parseAtxHeading(charSequence, i);
    }

    public static int getSetextLevel(CharSequence charSequence, int i) {
        return computeSetextLevel(charSequence, i);
    }

    public static SetextHeadingLine parseAtxHeading(CharSequence charSequence, int i) {
        CharSequence title;
        // The level is the length of the leading '#' run, so "## Title" at index 0 gives 2. No
        // hashes, or more than six, is not a heading.
        int level = TabStops.skipChars('#', charSequence, i, charSequence.length()) - i;
        if (level == 0 || level > 6) {
            return null;
        }
        int contentStart = i + level;
        // A line made only of hashes, such as "###", becomes a heading with an empty title.
        if (contentStart >= charSequence.length()) {
            return new SetextHeadingLine(level, "");
        }
        char charAt = charSequence.charAt(contentStart);
        // The hashes must be followed by a space or a tab, so "#tag" is rejected.
        if (!(charAt == ' ' || charAt == '\t')) {
            return null;
        }
        // Scans back from the last character: first trailing whitespace, then a closing '#' run,
        // then the whitespace before that run.
        int length = charSequence.length() - 1;
        int end = TabStops.skipSpacesBack(charSequence, length, contentStart);
        int hashesStart = TabStops.skipCharsBack('#', charSequence, end, contentStart);
        int titleEnd = TabStops.skipSpacesBack(charSequence, hashesStart, contentStart);
        // A closing '#' run only counts when it is preceded by whitespace.
        if (titleEnd != hashesStart) {
            title = charSequence.subSequence(contentStart, titleEnd + 1);
        } else {
            // Otherwise the '#' run belongs to the text, as in a title ending "C#", and only
            // trailing whitespace is trimmed.
            title = charSequence.subSequence(contentStart, end + 1);
        }
        return new SetextHeadingLine(level, title.toString());
    }

    public static int computeSetextLevel(CharSequence charSequence, int i) {
        // A '=' underline gives level 1, a '-' underline gives level 2, and any other first
        // character gives 0.
        char charAt = charSequence.charAt(i);
        if (charAt != '-') {
            if (charAt != '=') {
                return 0;
            }
            if (isUnderline(charSequence, i + 1, '=')) {
                return 1;
            }
        }
        if (isUnderline(charSequence, i + 1, '-')) {
            return 2;
        }
        return 0;
    }

    public static boolean isUnderline(CharSequence charSequence, int i, char c) {
        // True when the rest of the line from i is a run of c followed only by whitespace up to
        // the end.
        return TabStops.skipWhitespace(charSequence, TabStops.skipChars(c, charSequence, i, charSequence.length()), charSequence.length())
                >= charSequence.length();
    }

    @Override
    public BlockElement getState() {
        return this.state;
    }

    @Override
    public ParseStep createRequest(ParserInput aVar) {
        // Never requests further input.
        return ParseStep.none();
    }

    @Override
    public void setConfig(RenderContext cVar) {
        cVar.append(this.title, this.state);
    }
}
