/*
 * Single-method callback invoked with a ViewCreator to visit.
 */
package unnamed;

public interface Visitor2 {
    void visit(ViewCreator viewCreator);
}
