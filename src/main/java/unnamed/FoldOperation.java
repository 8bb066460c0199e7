/*
 * A Kotlin function type that takes two arguments and returns R.
 */
package unnamed;

import kotlin.Function;

public interface FoldOperation<P1, P2, R> extends Function<R> {
  R invoke(P1 first, P2 second);
}
