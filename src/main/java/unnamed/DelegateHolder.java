/*
 * Holder that only wraps the TreeNode given to its constructor, kept in a public final field.
 */
package unnamed;

public class DelegateHolder implements Holder {
  public final TreeNode delegate;

  public DelegateHolder(TreeNode treeNode) {
    this.delegate = treeNode;
  }
}
