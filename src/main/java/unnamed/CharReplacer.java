/*
 * Defines a CSV dialect that uses one symbol as both separator and escape, and handles pairing of
 * delimiter runs. compare chooses how many symbols an opening and a closing run share, and
 * mergeInto wraps the nodes between two literals in a node made of that many symbols.
 */
package unnamed;

public abstract class CharReplacer implements CsvDialect {
    
    public final char symbol;

    public CharReplacer(char symbol) {
        this.symbol = symbol;
    }

    @Override
    public char getSeparatorChar() {
        return this.symbol;
    }

    @Override
    public char getEscapeChar() {
        return this.symbol;
    }

    @Override
    public int getLimit() {
        return 1;
    }

    @Override
    public int compare(CharRun left, CharRun right) {
        // Returns 0 (no pairing) when left can close or right can open, right's original length is
        // not a multiple of three, and both original lengths sum to one; e.g. lengths 2 and 1 sum
        // to 3.
        if ((left.canClose() || right.canOpen()) && right.originalLength() % 3 != 0
            && (left.originalLength() + right.originalLength()) % 3 == 0) {
            return 0;
        }

        if (left.length() >= 2 && right.length() >= 2) {
            return 2;
        }

        return 1;
    }

    @Override
    public void mergeInto(LiteralNode target, LiteralNode source, int charOne) {
        final String replace = String.valueOf(getSeparatorChar());
        // A charOne of 1 gives a single-symbol node, and any other value gives a doubled one.
        final TreeNode3 node = charOne == 1 ? new SingleDelimiterNode(replace) : new DoubleDelimiterNode( replace + replace);
        TreeNode3 next = target.getNext();

        // next is saved before appendChild so the walk follows the sibling chain as it was before
        // the move.
        while (next != null && next != source) {
            final TreeNode3 left = next;
            next = next.getNext();
            node.appendChild(left);
        }
        target.insertAfter(node);
    }

}
