/*
 * Concrete, empty subclass of VisitableNode4 that adds no state or behaviour.
 */
package unnamed;

public class DefaultBase3 extends VisitableNode4 {}
