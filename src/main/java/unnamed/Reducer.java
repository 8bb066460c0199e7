/*
 * Folds a result into an input value and returns a value of the input type.
 */
package unnamed;

public interface Reducer<TInput, TResult> {
    TInput reduce(TInput input, TResult result);
}
