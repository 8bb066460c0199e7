/*
 * Tree node that dispatches to the visitor's visitStrictfp when accepted.
 */
package unnamed;

public abstract class VisitableBase extends TreeNode3 {
    @Override
    public void accept(KeywordVisitor camelVisitorImpl) {
        camelVisitorImpl.visitStrictfp(this);
    }
}
