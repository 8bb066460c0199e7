/*
 * Lets an observer subscribe to values of type T.
 */
package unnamed;

public interface Source<T> {
    void subscribe(SourceObserver<T> observer);
}
