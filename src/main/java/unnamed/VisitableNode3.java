/*
 * Node whose accept passes itself to the visitor's statically chosen visit overload.
 */
package unnamed;

public class VisitableNode3 extends Node {

    @Override
    public void accept(Visitor visitor) {
        visitor.visit(this);
    }

}
