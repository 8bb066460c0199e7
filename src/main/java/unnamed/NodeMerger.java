package unnamed;

public class NodeMerger implements CsvDialect {

    @Override
    public int compare(CsvField compA, CsvField compB) {
        // Returns 2 only when both fields are at least two long, otherwise 0.
        if (compA.length() >= 2 && compB.length() >= 2) {
            return 2;
        }
        return 0;
    }

    // Moves the nodes that follow the first node, up to the second one, into a new node inserted after the first.
    @Override
    public void mergeInto(LiteralNode dst, LiteralNode src, int offset) {
        TreeNode2 realSrc = new DefaultBase();
        TreeNode2 iter = dst.getNext();
        // Stops before src, so src itself stays in place. If src never follows dst, every later
        // node moves.
        while (iter != null && iter != src) {
            final TreeNode2 node = iter;
            iter = iter.getNext();
            realSrc.appendChild(node);
        }
        dst.insertAfter(realSrc);
    }

    @Override
    public int getLimit() {
        return 2;
    }

    @Override
    public char getSeparatorChar() {
        return '~';
    }

    @Override
    public char getEscapeChar() {
        return '~';
    }
}
