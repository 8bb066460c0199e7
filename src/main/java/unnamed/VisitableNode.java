/*
 * Double dispatch: accept calls the visitor's visit overload for this node type.
 */
package unnamed;

public class VisitableNode extends BlockElement {
   @Override
   public void accept(Visitor visitor) {
      visitor.visit(this);
   }
}
