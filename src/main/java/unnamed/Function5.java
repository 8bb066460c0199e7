/*
 * Declares a Kotlin function type that takes five arguments and returns R through call.
 */
package unnamed;

import kotlin.Function;

public abstract interface Function5<P1, P2, P3, P4, P5, R>
  extends Function<R>
{
  public abstract R call(P1 first, P2 second, P3 third, P4 fourth, P5 fifth);
}
