/*
 * Abstract BlockNode whose accept always dispatches to visitor.visitVolatile with itself.
 */
package unnamed;

public abstract class Visitable extends BlockNode {
    @Override
    public void accept(KeywordVisitor visitor) {
        visitor.visitVolatile(this);
    }
}
