/*
 * A tree node holding a name, a link target and a label; visiting it calls the visitor's
 * visitImport with the node.
 */
package unnamed;

public class LinkNode extends TreeNode3 {
  public String name;
  public String label;
  public String href;

  public LinkNode(String name, String href, String label) {
    this.name = name;
    this.href = href;
    this.label = label;
  }

  /**
   * Leaves name, href and label all null.
   */
  public LinkNode() {
  }

  public String getHref() {
    return this.href;
  }

  public String getName() {
    return this.name;
  }

  public String getLabel() {
    return this.label;
  }

  @Override
  public void accept(KeywordVisitor visitor) {
    visitor.visitImport(this);
  }
}
