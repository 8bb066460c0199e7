/*
 * Result-typed function interface that also reports an integer arity through getArity.
 */
package unnamed;

public interface ArityFunction<R> extends ResultType<R> {
   int getArity();
}
