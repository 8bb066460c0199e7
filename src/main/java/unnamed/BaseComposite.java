/*
 * Abstract base with no members of its own that joins the TreeNode, Renderable and Versioned
 * contracts.
 */
package unnamed;

public abstract class BaseComposite implements TreeNode, Renderable, Versioned {
    public BaseComposite() {
    }
}
