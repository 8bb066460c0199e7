package unnamed;

/**
 * The lines to move (range) and the selection to keep on them (EditTextController.resolveSelection).
 */
public final class LineMove {
    private final TextRange range;
    private final int selectionStart;
    private final int selectionEnd;

    public LineMove(TextRange range, int selectionStart, int selectionEnd) {
        this.range = range;
        this.selectionStart = selectionStart;
        this.selectionEnd = selectionEnd;
    }

    public TextRange getRange() {
        return range;
    }

    public int getSelectionStart() {
        return selectionStart;
    }

    public int getSelectionEnd() {
        return selectionEnd;
    }
}
