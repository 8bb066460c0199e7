package unnamed;

/**
 * Modifier flags of a function; isSuspend redeclares an inherited member.
 */
public interface KFunctionLike<R> extends ReflectiveFunction<R>, rl3<R> {
  boolean isInline();

  boolean isExternal();

  boolean isOperator();

  boolean isInfix();

  @Override
  boolean isSuspend();
}
