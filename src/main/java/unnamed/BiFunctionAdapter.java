/*
 * Adapts a Combiner to java.util.function.BiFunction, so apply hands both arguments to the
 * combiner's invoke and returns its result.
 */
package unnamed;

import java.util.function.BiFunction;

public final class BiFunctionAdapter implements BiFunction {

  public final Combiner combiner;

  public BiFunctionAdapter(Combiner combiner) {
    super();
    this.combiner = combiner;
  }

  @Override
  public final Object apply(Object a, Object b) {
    return this.combiner.invoke(a, b);
  }

}
