package unnamed;

/**
 * Function type mapping an input to a result, generic also over an exception type.
 */
public interface ThrowingFunction<TInput, TResult, TException extends Throwable> {
   TResult apply(TInput input);
}
