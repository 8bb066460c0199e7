/*
 * A source built by a Factory from a value, image options and a component provider; await takes a
 * Resumable continuation for a Fetchable.
 */
package unnamed;

public interface SuspendingSource {

    public interface Factory<T> {
        SuspendingSource create(T t, ImageOptions imageOptions, ComponentProvider componentProvider);
    }

    Object await(Resumable<? super Fetchable> continuation);
}
