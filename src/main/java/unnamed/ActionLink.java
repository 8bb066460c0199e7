/*
 * Visitor node that dispatches itself to the visitor's action-link callback.
 */
package unnamed;

public class ActionLink extends Block2 {

    @Override
    public void accept(NodeVisitor nodeVisitor) {
        nodeVisitor.visitActionLink(this);
    }
}
