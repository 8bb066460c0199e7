package unnamed;

/**
 * Block parser for a list item
 */
public class ListItemParser extends NoOpCallback {

    /**
     * The node behind the container
     */
    public final ParseNode node;

    /**
     * Set when a line start was seen inside this container
     */
    public boolean inList;

    /**
     * Counter for lines processed since the flag was set
     */
    public int linesSinceMarker;

    /**
     * Instantiates a new list item parser
     *
     */
    public ListItemParser(ParseNode parseNode) {
        this.node = parseNode;
    }

    /**
     * Item match holding the marker node and the content column
     */
    public static class ItemMatch {
        public final ParseNode node;

        public final int index;

        /**
         * Instantiates a new Item match.
         *
         */
        public ItemMatch(ParseNode node, int position) {
            this.node = node;
            this.index = position;
        }

    }

    /**
     * Marker match holding details for list markers
     */
    public static class MarkerMatch {
        public final ParseNode node;

        public final int index;

        public MarkerMatch(ParseNode node, int position) {
            this.node = node;
            this.index = position;
        }

    }

    /**
     * Markdown list item rule
     */
    public static class ListItemRule extends BaseParseRule {

        /**
         * {@inheritDoc}
         */
        @Override
        public ParseResult parse(BlockParser blockParser, ParserStateView parserStateView) {
            OpenBlock open = parserStateView.getIcon();
            // Indents at or beyond indentLimit are never list items, so no marker is read.
            if (blockParser.getIndent() >= TabStops.indentLimit) {
                return ParseResult.noMatch();
            }

            int start = blockParser.getStart();
            // Column of the marker: the current position plus the indent.
            int pos = blockParser.getPosition() + blockParser.getIndent();
            // A non-null title switches on the stricter rules in parseItem.
            boolean inMarkdown = parserStateView.getTitle() != null;

            ItemMatch match = ListItemParser.parseListItem(blockParser.getLine(), start, pos, inMarkdown);
            if (match == null) {
                return ParseResult.noMatch();
            }

            // Content column relative to the current position; for example, position 2 with
            // content at 6 gives an offset of 4.
            int offset = match.index - blockParser.getPosition();
            IndentOffset indent = new IndentOffset(offset);

            // A matching marker in an open list item returns no new handler, so the existing item
            // continues.
            if (open instanceof ListItemParser && isEquivalent((ParseNode) open.getState(), match.node)) {
                return ParseResult.of(indent)
                        .at(match.index);
            }

            ListItemParser handler = new ListItemParser(match.node);

            //activate the marker node
            match.node.setActive(true);

            return ParseResult.of(handler, indent)
                    .at(match.index);
        }

    }

    /**
     * Attempts to read a list item from the input.
     *
     * @return the item match, or null
     */
    public static ItemMatch parseListItem(CharSequence src, int index, int size, boolean inMarkdown) {
        return parseItem(src, index, size, inMarkdown);
    }

    /**
     * Attempts to read a list item from the input.
     *
     * @return the item match, or null
     */
    public static ItemMatch parseItem(CharSequence src, int index, int size, boolean inMarkdown) {
        MarkerMatch result = parseMarker(src, index);
        if (result == null) {
            return null;
        }

        int dataIndex = result.index;
        ParseNode marker = result.node;

        // column right after the marker
        int markerEnd = size + (dataIndex - index);

        int length = src.length();
        int i = dataIndex;
        int len = markerEnd;
        boolean empty = true;

        while (i < length) {
            char key = src.charAt(i);
            if (key == '\t') {
                // A tab advances to the next tab stop given by widthAt, not by one column.
                len += TabStops.widthAt(len);
            } else if (key == ' ') {
                len++;
            } else {
                empty = false;
                break;
            }
            i++;
        }

        if (inMarkdown) {
            // Under the stricter rules an ordered item must be numbered 1, and an item with
            // nothing after its marker is rejected.
            if ((marker instanceof CharToken && ((CharToken) marker).getCount() != 1) || empty) {
                return null;
            }
        }

        // On a blank item, or when more than indentLimit columns follow the marker, content starts
        // one column past the marker and the remaining spaces belong to the content.
        if (empty || (len - markerEnd) > TabStops.indentLimit) {
            len = markerEnd + 1;
        }

        return new ItemMatch(marker, len);
    }

    /**
     * Attempts to read a list entry from the input.
     *
     * @return the entry match, or null
     */
    public static MarkerMatch parseMarker(CharSequence src, int index) {
        char c = src.charAt(index);

        // Anything other than a bullet character is tried as an ordered marker.
        if ((c != '*') && (c != '-') && (c != '+')) {
            return parseOrderedMarker(src, index);
        }

        int next = index + 1;
        // A bullet must be followed by a space, a tab or the end of input, so "-foo" is not an
        // item.
        if (!isBlankAt(src, next)) {
            return null;
        }

        CharValueNode node = new CharValueNode();
        node.setValue(c);

        return new MarkerMatch(node, next);
    }

    /**
     * Attempts to read a ordered list entry from the input.
     *
     * @return the entry match, or null
     */
    public static MarkerMatch parseOrderedMarker(CharSequence src, int index) {
        int length = src.length();
        int i = index;
        int digits = 0;

        while (i < length) {
            char v = src.charAt(i);

            if ((v == ')') || (v == '.')) {
                if ((digits >= 1) && isBlankAt(src, i + 1)) {
                    CharSequence preceding = src.subSequence(index, i);
                    String num = preceding.toString();

                    CharToken marker = new CharToken();
                    // At most nine digits reach this point, so the largest value, 999999999,
                    // always fits in an int.
                    marker.setCount(Integer.parseInt(num));
                    marker.setSymbol(v);

                    return new MarkerMatch(marker, i + 1);
                } else {
                    break;
                }
            } else if ((v < '0') || (v > '9')) {
                break;
            } else {
                digits++;
            }

            i++;

            // A tenth digit stops the scan, so longer numbers are never markers.
            if (digits > 9) {
                break;
            }
        }

        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean canHandle(BlockElement blockElement) {
        if (blockElement instanceof Visitor) {

            if (inList) {

                // A line start resets the counter to 0; the first request after it raises the
                // counter to 1, and the marker node is then deactivated.
                if (linesSinceMarker == 1) {
                    node.setActive(false);
                    inList = false;
                }
            }

            return true;
        }
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public BlockElement getState() {
        return node;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isActive() {
        // Always reports active.
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ParseStep createRequest(BlockParser blockParser) {
        if (blockParser.isAtLineStart()) {
            inList = true;
            linesSinceMarker = 0;
        } else if (inList) {
            linesSinceMarker++;
        }

        return ParseStep.of(blockParser.getIndex());
    }

    /**
     * Tests whether two markers are equivalent.
     *
     * @return {@code true} if the markers are equivalent; {@code false}
     * otherwise
     */
    public static boolean isEquivalent(ParseNode node1, ParseNode node2) {
        // Only the bullet character or the delimiter is compared, never the number, so "1." and
        // "7." match.
        return hasEqualValue(node1, node2);
    }

    public static boolean hasEqualValue(ParseNode node1, ParseNode node2) {
        if ((node1 instanceof CharValueNode) && (node2 instanceof CharValueNode)) {
            CharValueNode marker = (CharValueNode) node1;
            CharValueNode marker2 = (CharValueNode) node2;

            return safeEquals(marker.getValue(), marker2.getValue());
        } else if ((node1 instanceof CharToken) && (node2 instanceof CharToken)) {
            CharToken marker = (CharToken) node1;
            CharToken marker2 = (CharToken) node2;

            return safeEquals(marker.getSymbol(), marker2.getSymbol());
        } else {
            // Two nodes of different kinds never match.
            return false;
        }
    }

    /**
     * Check if the values are same. Null values make comparison easier
     *
     * @param v1 value 1
     * @param v2 value 2
     * @return true if values are same
     */
    public static boolean safeEquals(Object v1, Object v2) {
        if (v1 == null) {
            return (v2 == null);
        } else {
            return v1.equals(v2);
        }
    }

    /**
     * Returns {@code true} if the character at the specified index is a space
     * or tab or the end of input.
     *
     * @return {@code true} if the character at the specified index is a space
     * or tab; {@code false} otherwise
     */
    public static boolean isBlankAt(CharSequence src, int index) {
        if (index < src.length()) {
            char c = src.charAt(index);
            return ((c == '\t') || (c == ' '));
        }
        // The end of input counts as blank, so a lone "-" at the end of a line is a marker.
        return true;
    }
}
