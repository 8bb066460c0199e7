/*
 * Block element that hands itself to the visitor's matching visit overload.
 */
package unnamed;

public class VisitableNode2 extends BlockElement {

    @Override
    public void accept(Visitor visitor) {
        visitor.visit(this);
    }
}
