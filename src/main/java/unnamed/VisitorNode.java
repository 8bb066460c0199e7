/*
 * Block node whose visitor dispatch goes to visitFinally, passing the node itself.
 */
package unnamed;

public class VisitorNode extends BlockNode {

    @Override
    public void accept(KeywordVisitor visitor) {
        visitor.visitFinally(this);
    }
}
