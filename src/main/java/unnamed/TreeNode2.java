/*
 * Node in a tree of token payloads that links to its parent and source reference and records a
 * depth and a leaf flag. Its visible and selected flags stay mutable and start as true and false.
 */
package unnamed;

public class TreeNode2 {
    public final boolean leaf;
    public final TokenNode payload;
    public final SourceRef source;
    /**
     * Stored as given and not derived from parent, so callers must keep it consistent with the
     * chain of parents.
     */
    public final int depth;
    public final TreeNode2 parent;
    public boolean visible = true;
    public boolean selected = false;

    public TreeNode2(SourceRef source, int depth, TreeNode2 parent, TokenNode payload, boolean leaf) {
        this.source = source;
        this.depth = depth;
        this.leaf = leaf;
        this.parent = parent;
        this.payload = payload;
    }

    /**
     * The two factories differ only in the fixed leaf flag, true here and false for createBranch.
     */
    public static TreeNode2 createLeaf(SourceRef source, int depth, TreeNode2 parent, TokenNode payload) {
        return new TreeNode2(source, depth, parent, payload, true);
    }

    public static TreeNode2 createBranch(SourceRef source, int depth, TreeNode2 parent, TokenNode payload) {
        return new TreeNode2(source, depth, parent, payload, false);
    }
}
