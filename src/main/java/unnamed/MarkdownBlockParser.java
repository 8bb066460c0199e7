/*
 * Builds a block tree from text one line at a time. openBlocks is a stack of open block workers
 * with documentBuilder pushed first, and the last entry is the active block. For each line,
 * parseLine asks each open block above the root whether it continues, tries block-start factories
 * on the remaining text, closes blocks that did not continue, and hands what is left of the line
 * to the active block. The cursor fields index, column, nonSpaceIndex, nonSpaceColumn, indent,
 * blank and partial describe the position in the current line and are exposed through ParserInput
 * to the workers and factories. finalizeDocument closes everything and then gives one shared
 * configuration, built from the collected references, to every block in allBlocks.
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

public class MarkdownBlockParser implements ParserInput {

    /**
     * Keyed by label; addDefinitions only inserts absent labels, so the first definition of a
     * label is kept, and LinkedHashMap keeps definition order.
     */
    public final Map<String, Reference> references = new LinkedHashMap<>();
    public final List<BlockParserFactory> blockParserFactories;
    public final ValueTransformer definitionProcessor;
    public final List<Cursor2> inlineParserFactories;
    public final TextTokenizer documentBuilder;
    /**
     * Stack of open workers, root first and active block last; parseLine starts its continuation
     * checks at index 1, so the root is never asked to continue.
     */
    public List<WorkerController> openBlocks = new ArrayList<>();
    /**
     * Every worker pushed by addOpenBlock, in insertion order without duplicates;
     * finalizeLastBlock removes entries, so those blocks never receive the configuration from
     * processReferences.
     */
    public Set<WorkerController> allBlocks = new LinkedHashSet<>();

    /**
     * Character position in line; column is the matching visual column, where a tab advances to
     * the next tab stop.
     */
    public int index = 0;
    public int column = 0;
    /**
     * nonSpaceIndex, nonSpaceColumn, indent and blank are computed by findNextNonSpace without
     * moving index or column.
     */
    public int nonSpaceIndex = 0;
    public int nonSpaceColumn = 0;
    public int indent = 0;
    public boolean blank;
    /**
     * Set when advanceToColumn stopped partway through a tab; addLine then pads the leftover
     * columns with spaces.
     */
    public boolean partial;
    public CharSequence line;

    public static final Map<Class<? extends BlockElement>, BlockParserFactory> blockParserFactoriesByType;

    static {
        // Maps each block node type to the factory that starts it; createFactories looks up types
        // here.
        Map<Class<? extends BlockElement>, BlockParserFactory> factoriesByType = new HashMap<>();
        factoriesByType.put(VisitableNode.class, new BlockStarterA.Factory());
        factoriesByType.put(Counter.class, new SetextHeadingLine.BlockStarter());
        factoriesByType.put(VisitableRecord.class, new BlockStarterB.Factory());
        factoriesByType.put(TextElement.class, new BlockStarterD.Factory());
        factoriesByType.put(VisitableNode5.class, new BlockStarterC.Factory());
        factoriesByType.put(ParseNode.class, new ListItemParser.ListItemRule());
        factoriesByType.put(LineBufferBlock.class, new LineBuffer.LineBufferFactory());
        blockParserFactoriesByType = Collections.unmodifiableMap(factoriesByType);
    }

    public static List<BlockParserFactory> createFactories(List<BlockParserFactory> blockParserFactories, Set<Class<? extends BlockElement>> factoriesToAdd) {
        List<BlockParserFactory> result = new ArrayList<>();
        result.addAll(blockParserFactories);
        // A requested type that is not a key of the map adds null to the result, so every
        // requested type must be one of the seven registered here.
        for (Class<? extends BlockElement> blockType : factoriesToAdd)
            result.add(blockParserFactoriesByType.get(blockType));

        return result;
    }

    /**
     * Same seven types in a fixed order; passing this set to createFactories fixes the order in
     * which findBlockStart tries the factories, and the first match wins.
     */
    public static final Set<Class<? extends BlockElement>> blockParserTypes =
            new LinkedHashSet<>(Arrays.asList(VisitableNode.class, Counter.class, VisitableRecord.class,
                            TextElement.class, VisitableNode5.class,
                            ParseNode.class, LineBufferBlock.class));

    public static Set<Class<? extends BlockElement>> getBlockParserTypes() {
        return blockParserTypes;
    }

    /**
     * Wraps the deepest matched block so factories can inspect it while deciding whether a new
     * block starts.
     */
    public static class ParserState implements MenuItemInfo {
        public final WorkerController block;

        public ParserState(WorkerController block) {
            this.block = block;
        }

        @Override
        public CharSequence getTitle() {
            // Only a ReferenceBlock has a title, its label text, and an empty label is reported as
            // null rather than as an empty sequence.
            if (block instanceof ReferenceBlock) {
                CharSequence labelText = ((ReferenceBlock) block).getLabelText();
                return labelText.length() != 0 ? labelText : null;
            }
            return null;
        }

        @Override
        public WorkerController getIcon() {
            return block;
        }
    }

    /**
     * The document builder is pushed as the root before any line is parsed, so getActiveBlock is
     * defined from the first line.
     */
    public MarkdownBlockParser(List<BlockParserFactory> blockParserFactories,
                               ValueTransformer definitionProcessor,
                               List<Cursor2> inlineParserFactories) {
        this.blockParserFactories = blockParserFactories;
        this.definitionProcessor = definitionProcessor;
        this.inlineParserFactories = inlineParserFactories;
        documentBuilder = new TextTokenizer();
        addOpenBlock(documentBuilder);
    }

    /**
     * Each reference goes to the block's own parser unconditionally, but into the shared map only
     * if its label is new; with two definitions of label "x", both reach addReference and the
     * first stays in references.
     */
    public final void addDefinitions(ReferenceBlock referenceBlock) {
        for (Reference reference : referenceBlock.getReferences()) {
            referenceBlock.getParser().addReference(reference);
            String label = reference.getLabel();

            if (!references.containsKey(label))
                references.put(label, reference);
        }
    }

    @Override
    public int getNextNonSpaceIndex() {
        return nonSpaceIndex;
    }

    public final void addLine() {
        CharSequence content;
        // partial means the tab at index was only partly consumed, so that tab is skipped and
        // replaced by spaces for the columns still left to its tab stop.
        if (partial) {
            CharSequence input = line.subSequence(index + 1, line.length());
            int columns = TabStops.columnsToTabStop(column);
            StringBuilder stringBuilder = new StringBuilder(input.length() + columns);
            for (int i = 0; i < columns; i++)
                stringBuilder.append(' ');
            content = stringBuilder.append(input).toString();
        } else {
            // The start offset simplifies to index, so this is the rest of the line from the
            // cursor.
            content = line.subSequence(line.length() - (line.length() - index), line.length());
        }

        getActiveBlock().showMessage(content);
    }

    public final void advance() {
        char c = line.charAt(index++);
        // A tab moves column by the distance to the next tab stop, so column can run ahead of
        // index.
        if (c == '\t')
            column += TabStops.columnsToTabStop(column);
        else
            column++;
    }

    public final void advanceToColumn(int newColumn) {
        // When the target is at or past the precomputed non-space column, jump there first instead
        // of stepping over the leading whitespace again.
        if (newColumn >= nonSpaceColumn) {
            index = nonSpaceIndex;
            column = nonSpaceColumn;
        }

        int length = line.length();
        while (column < newColumn && index != length)
            advance();

        // Overshooting means a tab crossed the target column; index is moved back onto that tab
        // and column clamped, and partial tells addLine to pad the remainder.
        if (column > newColumn) {
            index--;
            column = newColumn;
            partial = true;
        } else {
            partial = false;
        }
    }

    @Override
    public WorkerController getActiveBlock() {
        return openBlocks.get(openBlocks.size() - 1);
    }

    /**
     * Same shortcut as advanceToColumn, but stepping by index never lands inside a tab, so partial
     * is cleared.
     */
    public final void advanceToIndex(int newIndex) {
        if (newIndex >= nonSpaceIndex) {
            index = nonSpaceIndex;
            column = nonSpaceColumn;
        }

        int length = line.length();
        while (index < newIndex && index != length)
            advance();

        partial = false;
    }

    public final void removeLastOpenBlock() {
        openBlocks.remove(openBlocks.size() - 1);
    }

    @Override
    public boolean isBlank() {
        return blank;
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public CharSequence getLine() {
        return line;
    }

    /**
     * Pushing also records the worker in allBlocks, so the worker later receives the configuration
     * unless finalizeLastBlock drops it.
     */
    public final void addOpenBlock(WorkerController worker) {
        openBlocks.add(worker);
        allBlocks.add(worker);
    }

    /**
     * Factories are tried in list order and the first result that is a FilterChain wins; any other
     * ParseResult means that factory did not start a block.
     */
    public final FilterChain findBlockStart(WorkerController block) {
        ParserState matchedBlockWrapper = new ParserState(block);
        for (BlockParserFactory blockParserFactory : blockParserFactories) {
            ParseResult result = blockParserFactory.tryStart(this, matchedBlockWrapper);
            if (result instanceof FilterChain)
                return (FilterChain) result;
        }

        return null;
    }

    public final void findNextNonSpace() {
        int i = index;
        int cols = column;

        // blank stays true if only spaces and tabs remain, including an empty remainder.
        blank = true;
        int length = line.length();
        char c;

        while (i < length) {
            c = line.charAt(i);
            switch (c) {
                case ' ':
                    i++;
                    cols++;
                    continue;
                case '\t':
                    i++;
                    // Tab stops every 4 columns here: from column 1 a tab reaches 4, and from 4 it
                    // reaches 8.
                    cols += (4 - (cols) % 4);
                    continue;
            }

            blank = false;
            break;
        }

        nonSpaceIndex = i;
        nonSpaceColumn = cols;
        // For example, a cursor at column 2 followed by two spaces gives nonSpaceColumn 4 and
        // indent 2.
        indent = nonSpaceColumn - column;
    }

    @Override
    public int getColumn() {
        return column;
    }

    /**
     * Cursor state is reset per line, while openBlocks carries over from the previous line.
     */
    public final void parseLine(CharSequence ln) {
        line = TabStops.expandTabs(ln);
        index = 0;
        column = 0;
        partial = false;

        // Starts at 1 because the root at index 0 always counts as matched.
        int matches = 1;

        // closeBlock below changes openBlocks, which this subList views; returning right after it
        // means the iteration never resumes on the changed list.
        for (WorkerController block : openBlocks.subList(1, openBlocks.size())) {
            findNextNonSpace();
            ParseStep result = block.createRequest(this);

            if (result instanceof FlaggedRange) {
                FlaggedRange updateIndex = (FlaggedRange) result;
                // The rest of the line is dropped: nothing further is parsed or added after the
                // block closes.
                if (updateIndex.isFlag()) { // block finished
                    closeBlock(block);
                    return;
                }
                else if (updateIndex.getFirstValue() != -1) {
                    advanceToIndex(updateIndex.getFirstValue());
                }
                else if (updateIndex.getSecondValue() != -1) {
                    advanceToColumn(updateIndex.getSecondValue());
                }

                ++matches;
            }
            else {
                // The first block that does not continue ends the scan, and it and every block
                // above it become unmatched.
                break;
            }
        }

        // Copied because closeBlocks removes entries from openBlocks, which would change a live
        // subList view.
        List<WorkerController> unmatchedBlocks = new ArrayList<>(openBlocks.subList(matches, openBlocks.size()));
        WorkerController matchedBlock = openBlocks.get(matches - 1);
        // True when there are no unmatched blocks left to close.
        boolean workerFinished = unmatchedBlocks.isEmpty();

        boolean blockParserCheck = matchedBlock.getState() instanceof VisitableNode2 || matchedBlock.isActive();
        while (blockParserCheck) {
            findNextNonSpace();
            // && binds tighter than ||, so this stops on a blank line, or when indent is below
            // CODE_INDENT and isCodeIndent holds at the next non-space character.
            if (isBlank() || indent < TabStops.CODE_INDENT && TabStops.isCodeIndent(line, nonSpaceIndex)) {
                advanceToIndex(nonSpaceIndex);
                break;
            }

            FilterChain blockStart = findBlockStart(matchedBlock);
            if (blockStart == null) {
                advanceToIndex(nonSpaceIndex);
                break;
            }

            // Unmatched blocks are closed only once a new block really starts; otherwise they stay
            // open so the endBlock check can still add the line to the active block.
            if (!workerFinished) {
                closeBlocks(unmatchedBlocks);
                workerFinished = true;
            }

            // The same -1 convention as above: priority is an index target and offset a column
            // target.
            if (blockStart.getPriority() != -1)
                advanceToIndex(blockStart.getPriority());
            else if (blockStart.getOffset() != -1)
                advanceToColumn(blockStart.getOffset());

            // A closed chain removes the current active block before the new blocks are attached.
            if (blockStart.isClosed())
                finalizeLastBlock();

            // Each new worker is activated in order, so later ones nest under earlier ones where
            // they can; the loop keeps trying starts only if the last new worker is active.
            for (WorkerController newBlockParser : blockStart.getFilters()) {
                matchedBlock = activateBlock(newBlockParser);
                blockParserCheck = newBlockParser.isActive();
            }
        }

        // With unmatched blocks still open and a non-blank line, a ready active block takes the
        // line as it is, and nothing is closed.
        boolean endBlock = !workerFinished && !isBlank() && getActiveBlock().isReady();
        if (endBlock) {
            addLine();
            return;
        }

        if (!workerFinished)
            closeBlocks(unmatchedBlocks);

        // An active matched block gets non-blank text through a newly opened ReferenceBlock; a
        // blank line adds nothing to it.
        if (matchedBlock.isActive()) {
            if (!isBlank()) {
                activateBlock(new ReferenceBlock());
                addLine();
            }
        }
        else {
            addLine();
        }
    }

    public TokenAnalyzer parseDocument(String input) {
        int previous = 0;
        int index = 0;

        // For "a\r\nb", the break is at 1 and previous becomes 2; since '\r' is followed by '\n',
        // index moves to 2 and previous to 3, so "\r\n" counts as one break and "b" is parsed
        // next.
        while ((index = TabStops.indexOfLineBreak(input, previous)) != -1) {
            parseLine(input.substring(previous, index));
            previous = index + 1;
            if (previous < input.length()
                    && input.charAt(index) == '\r'
                    && input.charAt(previous) == '\n')
                previous = ++index + 1;
        }

        // The text after the last break is parsed only if there is any, or if no break was found;
        // "a\n" yields one line and empty input yields none.
        if (input.length() > 0 && (previous == 0 || previous < input.length()))
            parseLine(input.substring(previous));

        return finalizeDocument();
    }

    /**
     * Only an active block is popped; closeBlocks walks deepest first so that each block is active
     * when it is closed.
     */
    public final void closeBlock(WorkerController block) {
        if (getActiveBlock() == block)
            removeLastOpenBlock();

        if (block instanceof ReferenceBlock)
            addDefinitions((ReferenceBlock) block);

        block.stop();
    }

    /**
     * Unlike closeBlock, this also drops the block from allBlocks and calls finalizeBlock on its
     * state instead of stop.
     */
    public final void finalizeLastBlock() {
        WorkerController block = getActiveBlock();

        removeLastOpenBlock();
        allBlocks.remove(block);

        if (block instanceof ReferenceBlock)
            addDefinitions((ReferenceBlock) block);

        block.getState().finalizeBlock();
    }

    /**
     * Walking from the end lets closeBlocks take openBlocks itself, since each close removes
     * exactly the last element, which was just visited.
     */
    public final void closeBlocks(List<WorkerController> blocks) {
        for (int i = blocks.size() - 1; i >= 0; i--) {
            WorkerController block = blocks.get(i);
            closeBlock(block);
        }
    }

    public final <T extends WorkerController> T activateBlock(T worker) {
        // Open blocks are closed until one can hold the new block's state, so a new block may end
        // several enclosing blocks.
        while (!getActiveBlock().canHandle(worker.getState()))
            closeBlock(getActiveBlock());

        // The new state is attached as a child of the handling block before the worker is pushed,
        // which makes the new worker the active block.
        getActiveBlock().getState().attach(worker.getState());
        addOpenBlock(worker);

        return worker;
    }

    /**
     * Closing first lets every ReferenceBlock add its definitions before processReferences builds
     * the configuration from references.
     */
    public final TokenAnalyzer finalizeDocument() {
        closeBlocks(openBlocks);
        processReferences();
        return documentBuilder.getState();
    }

    /**
     * One configuration is built from the inline parser factories and the collected references,
     * then given to every block still in allBlocks.
     */
    public final void processReferences() {
        ParserContext documentParser = new ParserContext(inlineParserFactories, references);
        ParserConfig configuration = definitionProcessor.transform(documentParser);

        for (WorkerController block : allBlocks)
            block.setConfig(configuration);
    }

    @Override
    public int getIndent() {
        return indent;
    }
}
