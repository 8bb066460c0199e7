/*
 * Builds a document tree from text one line at a time. parseDocument splits the input into lines;
 * for each, parseLine first asks every open block below the root to continue, then tries
 * block-start factories, then hands the rest of the line to the deepest block. The index, column
 * and indent fields describe a position in the current line and are shared with factories and
 * blocks through the Tokenizer2 getters. openBlocks is a stack whose bottom is the document;
 * parseDocument ends with finalizeDocument, which closes that stack and passes the resolver's
 * result to every recorded block.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BlockParser implements Tokenizer2{

    /**
     * Insertion order matters: when this set is passed to buildParserFactories it fixes the order
     * in which block starts are tried.
     */
    public static final Set<Class<? extends BlockNode>> BLOCK_TYPES;
    public static final Map<Class<? extends BlockNode>, ScreenFactory2> PARSER_FACTORIES;

    static {
        BLOCK_TYPES = new LinkedHashSet<>(Arrays.<Class<? extends BlockNode>>asList(
                VisitorNode2.class,
                HtmlBlock.class,
                Token.class,
                HeadingBlock.class,
                ThematicBreakBlock.class,
                Node.class,
                NamedItem.class
        ));

        // Maps each block type to the factory that starts that kind of block.
        Map<Class<? extends BlockNode>, ScreenFactory2> m = new HashMap<>();
        m.put(VisitorNode2.class, new VisitorNode2Parser.Factory());
        m.put(HtmlBlock.class, new HtmlBlockParser.Factory());
        m.put(Token.class, new FencedCodeBlockParser.Factory());
        m.put(HeadingBlock.class, new HeadingParser.HeadingStarter());
        m.put(ThematicBreakBlock.class, new ThematicBreakParser.Factory());
        m.put(Node.class, new ListItemParser.Factory());
        m.put(NamedItem.class, new TextCollector.Factory());

        PARSER_FACTORIES = Collections.unmodifiableMap(m);
    }

    public final List<ScreenFactory2> factories;
    public final Document document;
    /**
     * Link definitions by name; only the first definition of a name is kept.
     */
    public final Map<String, LinkReference> references = new LinkedHashMap<>();
    public final List<CsvDialect> dialects;
    public final ReferenceResolver resolver;

    /**
     * Stack of blocks still open for the current line; index 0 is always the document.
     */
    public List<Block> openBlocks = new ArrayList<>();

    /**
     * Position in the current line: index counts characters, column counts a tab as its full
     * width.
     */
    public int index = 0;
    public int column = 0;
    /**
     * True when the position sits inside a tab that was only partly consumed; addLineToBlock then
     * replaces that tab with the spaces left of it.
     */
    public boolean nonblankIndent;
    public CharSequence line;
    /**
     * First non-space position found by findNextNonSpace, as an index and as a column.
     */
    public int nextNonspace = 0;
    public int nextNonspaceColumn = 0;
    /**
     * Width between column and nextNonspaceColumn.
     */
    public int indent = 0;
    public boolean blankLine;

    /**
     * Every pushed block in push order, minus those dropped by finalizeTip; resolveReferences
     * notifies each one.
     */
    public Set<Block> allBlocks = new LinkedHashSet<>();

    public BlockParser(List<ScreenFactory2> factories, ReferenceResolver resolver, List<CsvDialect> dialects) {
        this.factories = factories;
        this.resolver = resolver;
        this.dialects = dialects;
        document = new Document();
        // The document sits at the bottom of the stack, so parseLine begins matching at position
        // 1.
        pushBlock(document);
    }

    /**
     * Returns the base factories followed by the factory for each requested type in the set's
     * order; findBlockContinue stops at the first match, so base factories are tried first.
     */
    public static List<ScreenFactory2> buildParserFactories(List<ScreenFactory2> base, Set<Class<? extends BlockNode>> blocks) {
        List<ScreenFactory2> list = new ArrayList<>();
        list.addAll(base);
        for (Class<? extends BlockNode> t : blocks) {
            list.add(PARSER_FACTORIES.get(t));
        }
        return list;
    }

    public static Set<Class<? extends BlockNode>> getBlockTypes() {
        return BLOCK_TYPES;
    }

    /**
     * Moves each link definition of the paragraph into the tree just before the paragraph's node;
     * a repeated name is still inserted, but the earlier definition stays registered.
     */
    public final void collectReferences(TextInputState paragraph) {
        for (LinkReference l : paragraph.getSpans()) {
            paragraph.getNode().insertBefore(l);
            final String name = l.getName();
            //if missing put, else do nothing
            if (!references.containsKey(name)) {
                references.put(name, l);
            }
        }
    }

    @Override
    public int getMarkIndex() {
        return nextNonspace;
    }

    /**
     * Add a line to the block at the tip.  We assume the tip
     * can accept lines -- that check should be done before calling this.
     */
    public final void addLineToBlock() {
        CharSequence content;
        // Inside a partly consumed tab: skip the tab character at index and pad with
        // Tabs.tabWidth(column) spaces so the content keeps its visual indentation.
        if (nonblankIndent) {
            CharSequence tempLine = line.subSequence(index + 1, line.length());
            int w = Tabs.tabWidth(column);
            StringBuilder buf = new StringBuilder(tempLine.length() + w);
            for (int i = 0; i < w; i++) {
                buf.append(' ');
            }
            buf.append(tempLine);
            content = buf.toString();
        } else {
            content = line.subSequence(index, line.length());
        }

        getToken().onText(content);
    }

    //the column is "imagined" into a column which equals to that of tabs to 4 spaces
    public final void advanceColumn() {
        final int i = index;
        final char c = line.charAt(i);
        ++index;
        if (c == '\t') {
            column += Tabs.tabWidth(column);
        } else {
            ++column;
        }

    }

    /**
     * Moves forward until the column reaches columnNumber or the line ends. A target at or past
     * the first non-space jumps there first, skipping the scan over leading spaces.
     */
    public final void advanceToColumn(int columnNumber) {
        if (columnNumber >= nextNonspaceColumn) {
            //apply indent if any
            index = nextNonspace;
            column = nextNonspaceColumn;
        }
        final int lineLength = line.length();
        while (column < columnNumber && index != lineLength) {
            advanceColumn();
        }

        if (column > columnNumber) {
            // stopped inside a tab: step back onto it and remember that part of it is left
            index--;
            column = columnNumber;
            nonblankIndent = true;
        } else {
            nonblankIndent = false;
        }
    }

    @Override
    public Block getToken() {
        List<Block> list = openBlocks;
        return list.get(list.size() - 1);
    }

    /**
     * Like advanceToColumn but stops at a character offset, so it never ends inside a tab and
     * always clears nonblankIndent.
     */
    public final void advanceToIndex(int offset) {
        if (offset >= nextNonspace) {
            //apply indent if any
            index = nextNonspace;
            column = nextNonspaceColumn;
        }
        final int length = line.length();
        while (index < offset && index != length) {
            advanceColumn();
        }
        nonblankIndent = false;
    }

    public final void removeTip() {
        List<Block> list = openBlocks;
        list.remove(list.size() - 1);
    }

    @Override
    public boolean hasMore() {
        // Reports whether the rest of the line, as scanned by the last findNextNonSpace, is blank.
        return blankLine;
    }

    /**
     * Index on a line
     */
    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public CharSequence getLine() {
        return line;
    }

    public final void pushBlock(Block b) {
        openBlocks.add(b);
        allBlocks.add(b);
    }

    /**
     * Asks each factory in order whether a new block starts here; the first ChoiceSet returned
     * wins, and null means no factory matched.
     */
    public final ChoiceSet findBlockContinue(Block block) {
        ParserContext state = new ParagraphLine(block);
        for (ScreenFactory2 parserFactory : factories) {
            Condition2 w = parserFactory.create(this, state);
            if (w instanceof ChoiceSet) return (ChoiceSet) w;
        }
        return null;
    }

    /**
     * Analyze if the line is blank from the current position
     * Analyze indent
     */
    public final void findNextNonSpace() {
        // Scans ahead without moving the position. Example: at column 2 a tab adds 4 - 2 % 4 = 2
        // columns, reaching 4, then a space reaches 5; with column still 2, indent is 3.
        int i = index;
        int cols = column;

        blankLine = true;
        final int len = line.length();
        //consider tabs
        loop:
        while (i < len) {
            final char c = line.charAt(i);
            switch (c) {
                case '\t':
                    i++;
                    //4 is a group size
                    int spaces = 4 - cols % 4;
                    cols += spaces;
                    break;
                case ' ':
                    i++;
                    cols++;
                    break;
                default:
                    blankLine = false;
                    //bail out
                    break loop;
            }
        }
        nextNonspace = i;
        nextNonspaceColumn = cols;
        indent = nextNonspaceColumn - column;
    }

    @Override
    public int getEndIndex() {
        return column;
    }

    /**
     * Analyze a line of text and update the open blocks appropriately.
     */
    public final void parseLine(CharSequence ln) {
        // Every line starts with a fresh position and no partial tab.
        line = Tabs.expandTabs(ln);
        index = 0;
        column = 0;
        nonblankIndent = false;

        // The document always continues, so matching starts at 1; allMatched ends as the number of
        // leading stack entries that continued.
        int allMatched = 1;
        int size = openBlocks.size();
        List<Block> openBlocks = this.openBlocks;
        for (Block block : openBlocks.subList(allMatched, size)) {
            //let's try to continue a previous block, try to match, if not then cut the array
            findNextNonSpace();
            BlockStart behav = block.tryContinue(this);

            if (behav instanceof LimitSpec) {
                LimitSpec lr = (LimitSpec) behav;
                if (lr.isEnabled()) {//close block case
                    closeBlock(block);
                    return;
                }
                // A continuing block may consume a prefix, given as a character index or, failing
                // that, as a column; -1 means not given.
                if (lr.getCount() != -1) {
                    advanceToIndex(lr.getCount());
                } else
                if (lr.getLimit() != -1) {
                    advanceToColumn(lr.getLimit());
                }
                allMatched++;
            } else break;
        }

        // Blocks that failed to continue; they are closed only once a new block starts or once the
        // line proves not to be a lazy continuation.
        List<Block> openBlocks1 = new ArrayList<>(openBlocks.subList(allMatched, openBlocks.size()));
        Block last = this.openBlocks.get(allMatched - 1);
        // True when nothing is left to close.
        boolean opened = openBlocks1.isEmpty();
        boolean tryBlockStarts = last.getNode() instanceof Paragraph || last.acceptsLines();

        while (tryBlockStarts) {
            // observe if the interruption shall be
            findNextNonSpace();
            // A blank line, or a line that Tabs.isIndentedLine accepts while indent is below
            // Tabs.CODE_INDENT, starts no block; the position just moves to the first non-space.
            if (hasMore() || indent < Tabs.CODE_INDENT && Tabs.isIndentedLine(line, nextNonspace)) {
                advanceToIndex(nextNonspace);
                break;
            }
            ChoiceSet mx = findBlockContinue(last);
            if (mx == null) {
                advanceToIndex(nextNonspace);
                break;
            }
            // Unmatched blocks are closed before the first new block is added, and only once per
            // line.
            if (!opened) {
                closeBlocks(openBlocks1);
                opened = true;
            }
            if (mx.getState() != -1) {
                advanceToIndex(mx.getState());
            } else if (mx.getPosition() != -1) {
                advanceToColumn(mx.getPosition());
            }
            // A prepared start replaces the tip: it is popped, dropped from allBlocks and its node
            // unlinked.
            if (mx.isPrepared()) {
                finalizeTip();
            }
            // Each new block nests in the one before; block starts keep being tried only while the
            // newest block accepts lines.
            for (Block p : mx.getItems()) {
                p = addChild(p);
                last = p;
                tryBlockStarts = p.acceptsLines();
            }
        }

        // Lazy continuation: nothing new started, some blocks failed to continue, the line is not
        // blank and the tip allows it, so the text joins the tip and the unmatched blocks stay
        // open.
        if (!opened && !hasMore() && getToken().isLazyContinuable()) {
            addLineToBlock();
        } else {
            if (!opened) {
                closeBlocks(openBlocks1);
            }

            // A block that accepts lines gets a fresh text block for a non-blank line; a blank
            // line adds nothing.
            if (last.acceptsLines()) {
                if (!hasMore()) {
                    // start a new text block for the line
                    final TextInputState t = new TextInputState();
                    addChild(t);
                    addLineToBlock();
                }
                return;
            }

            // Otherwise the remaining text goes to the tip.
            addLineToBlock();
        }

    }

    /**
     * Parse the specified input
     */
    public VisitorNode parseDocument(String input) {
        int start = 0;
        while (true) {
            int p = Tabs.indexOfLineBreak(input, start);
            if (p == -1) break;
            parseLine(input.substring(start, p));
            start = p + 1;
            // Example: for "a\r\nb" the break at 1 yields "a"; since it is '\r' followed by '\n',
            // start moves to 3 and "b" is left for after the loop.
            if (start < input.length() && input.charAt(p) == '\r' && input.charAt(start) == '\n') {
                start = ++p + 1;//the second is the new line character. Move the index beyond two
            }
        }

        // remaining text after the last line break
        if (input.length() > 0 && (start == 0 || start < input.length())) {
            // A start of 0 means no break was found, so text without breaks is parsed whole; input
            // ending in a break leaves start at its length and adds no empty line, and empty input
            // parses nothing.
            parseLine(input.substring(start));
        }
        return finalizeDocument();
    }

    /**
     * Pops the block only when it is the tip, which closeBlocks ensures by closing from the top
     * down; paragraph text gives up its link definitions before finalizeBlock.
     */
    public final void closeBlock(Block block) {
        if (getToken() == block) {
            //close and remove
            removeTip();
        }
        if (block instanceof TextInputState) {
            collectReferences((TextInputState) block);
        }
        block.finalizeBlock();
    }

    public final void finalizeTip() {
        Block block = getToken();
        removeTip();
        allBlocks.remove(block);
        if (block instanceof TextInputState) {
            collectReferences((TextInputState) block);
        }
        block.getNode().unlink();
    }

    /**
     * Closes tips until one can hold the new node, then appends the node and pushes the block,
     * which becomes the new tip.
     */
    public final <T extends Block> T addChild(T block) {
        while (!getToken().canContain(block.getNode())) {
            //close and remove itself
            closeBlock(getToken());
        }
        //add this node
        getToken().getNode().appendChild(block.getNode());
        pushBlock(block);
        return block;
    }

    /**
     * Finalize a document by closing remaining blocks and resolving references.
     */
    public final VisitorNode finalizeDocument() {
        // finalize any blocks not closed
        closeBlocks(openBlocks);
        // References are resolved only after every block is closed, so all definitions have been
        // collected.
        resolveReferences();
        return document.getNode();
    }

    public final void resolveReferences() {
        // The resolver gets the dialects and collected definitions and returns one handler that
        // every recorded block receives in push order.
        ResourceIndex resources = new ResourceIndex(dialects, references);
        ErrorHandler handler = resolver.resolve(resources);
        for (Block block : allBlocks) {
            block.onMessage(handler);
        }
    }

    @Override
    public int getColumn() {
        return indent;
    }

    public final void closeBlocks(List<Block> openBlocks) {
        // Closes from the last element down, so each block is the tip when closed and is popped
        // from the stack.
        for (int i = openBlocks.size() - 1; i >= 0; i--) {
            closeBlock(openBlocks.get(i));
        }
    }

    // exposes the text of the matched block if it is a non-empty paragraph, else null
    public static class ParagraphLine implements ParserContext {
        public final Block block;
        public ParagraphLine(Block block) {
            this.block = block;
        }
        @Override
        public Block getBlock() {
            return block;
        }
        @Override
        public CharSequence getContent() {
            if (block instanceof TextInputState) {
                final TextInputState paragraph = (TextInputState) block;
                CharSequence content = paragraph.getText();
                int length = content.length();
                return length == 0 ? null : content;
            }
            return null;
        }
    }
}
