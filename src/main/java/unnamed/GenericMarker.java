/*
 * Joins Result3 and ResultType over one type R without adding members.
 */
package unnamed;

public interface GenericMarker<R> extends Result3<R>, ResultType<R> {
}
