/*
 * A TreeNode that can also return another TreeNode for a given path string.
 */
package unnamed;

public interface ChildResolver extends TreeNode
{

    TreeNode resolveChild(String path);
}
