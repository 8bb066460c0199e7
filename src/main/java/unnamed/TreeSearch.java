/*
 * Depth-first search that reports whether a TreeNode equal to treeNode appears in iterable or
 * anywhere below its members via their contains field. A null iterable counts as empty, and the
 * search stops at the first match.
 */
package unnamed;

public class TreeSearch {
    public static boolean containsInGraph(NodeTree.TreeNode treeNode, Iterable<NodeTree.TreeNode> iterable) {
        if (iterable == null) {
            return false;
        }
        for (NodeTree.TreeNode treeNode2 : iterable) {
            if (treeNode2.equals(treeNode)) {
                return true;
            }
            if (containsInGraph(treeNode, treeNode2.contains)) {
                return true;
            }
        }
        return false;
    }
}
