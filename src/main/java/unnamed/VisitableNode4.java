/*
 * Passes itself to visitor.visit, which picks the overload for the static type VisitableNode4.
 */
package unnamed;

public abstract class VisitableNode4 extends BlockElement {
  @Override
  public void accept(Visitor visitor) {
    visitor.visit(this);
  }
}
