/*
 * Result-typed interface with eleven parameter type slots and no methods of its own.
 */
package unnamed;

public interface Function11<p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, R> extends ResultType<R> {
}
