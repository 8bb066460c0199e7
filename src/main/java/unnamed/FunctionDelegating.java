package unnamed;

/**
 * Implemented by types that expose a Function2 through getFunctionDelegate.
 */
public interface FunctionDelegating {
    Function2<?> getFunctionDelegate();
}
