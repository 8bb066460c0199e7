/*
 * Interface with one method, apply, which returns a boolean for a value of type T.
 */
package unnamed;

public interface ValuePredicate<T> {
    public boolean apply(T assignment);
}
