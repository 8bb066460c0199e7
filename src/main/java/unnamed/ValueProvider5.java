/*
 * Gives a TaskRunnable, typed by its initial value, for a string reference.
 */
package unnamed;

public interface ValueProvider5 {
    <T> TaskRunnable<T> provide(String ref, T initialValue);
}
