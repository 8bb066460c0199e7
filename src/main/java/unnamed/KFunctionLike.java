/*
 * Function contract that also reports inline, external, operator, infix and suspend modifiers.
 */
package unnamed;

import kotlin.Function;

public interface KFunctionLike<R> extends ReflectiveFunction<R>, Function<R> {
  boolean isInline();

  boolean isExternal();

  boolean isOperator();

  boolean isInfix();

  @Override
  boolean isSuspend();
}
