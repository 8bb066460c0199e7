/*
 * Parses an indented block line by line: the factory opens a LineBuffer when a non-blank line is
 * indented by at least CODE_BLOCK_INDENT columns, parse decides whether each later line continues
 * it, showMessage stores each accepted line, and stop joins the stored lines into the literal of a
 * CodeBlockNode.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class LineBuffer extends NoOpCallback
{
    public final List<CharSequence> lines;
    public final CodeBlockNode lineSink;
    
    public LineBuffer() {
        this.lineSink = new CodeBlockNode();
        this.lines = new ArrayList<CharSequence>();
    }
    
    @Override
    public BlockElement getBlock() {
        return this.lineSink;
    }
    
    @Override
    public void showMessage(final CharSequence charSequence) {
        this.lines.add(charSequence);
    }
    
    @Override
    public ParseStep parse(final ParserInput np) {
        // A line indented enough continues the block, and the first CODE_BLOCK_INDENT columns are
        // consumed so the stored text keeps only the extra indentation.
        if (np.getIndent() >= TabStops.CODE_BLOCK_INDENT) {
            return ParseStep.atColumn(np.getColumn() + TabStops.CODE_BLOCK_INDENT);
        }
        // A blank line keeps the block open even when it is not indented, because later indented
        // lines may still belong to it.
        if (np.isBlank()) {
            return ParseStep.atIndex(np.getNextNonSpaceIndex());
        }
        // Any other line closes the block.
        return ParseStep.none();
    }
    
    @Override
    public void stop() {
        // Trailing blank lines are not part of the block
        int size;
        // Walks back from the last line past blank ones; for lines "a", "", "" size stops at 0 and
        // only "a" is kept, while all-blank lines leave size at -1 and an empty literal.
        for (size = this.lines.size() - 1; size >= 0 && TabStops.isBlank(this.lines.get(size)); --size) {}
        final StringBuilder sb = new StringBuilder();
        // Each kept line gets a newline, including the last, so "a" and "b" become "a\nb\n".
        for (int i = 0; i < size + 1; ++i) {
            sb.append(this.lines.get(i));
            sb.append('\n');
        }
        final String string = sb.toString();
        this.lineSink.setLiteral(string);
    }
    
    public static class LineBufferFactory extends BaseParseRule
    {
        @Override
        public ParseResult parse(final ParserInput np, final MenuItemInfo menuItemInfo) {
            // The block does not start on a blank line or when the active block is a
            // VisitableNode2, so such a block is continued rather than interrupted by indentation.
            if (np.getIndent() >= TabStops.CODE_BLOCK_INDENT && !np.isBlank() && !(np.getActiveParser().getBlock() instanceof VisitableNode2)) {
                return ParseResult.of(new LineBuffer()).atColumn(np.getColumn() + TabStops.CODE_BLOCK_INDENT);
            }
            return ParseResult.none();
        }
    }
}
