/*
 * A block node whose accept dispatches to the visitor's visitTransient method.
 */
package unnamed;

public class VisitorNode2 extends Block2 {

    @Override
    public void accept(NodeVisitor visitor) {
        visitor.visitTransient(this);
    }

}
