/*
 * Wraps a QueueWorker built around the given SessionWriter; close is synchronized, so concurrent
 * closes reach the worker one at a time.
 */
package unnamed;

public class CloseableWrapper<T> implements CloseableSource<T> {
    public QueueWorker<T> delegate;

    public CloseableWrapper(SessionWriter<T> sessionWriter) {
        this.delegate = new QueueWorker<>(sessionWriter);
    }

    @Override // unnamed.CloseableSource
    public synchronized void close() {
        this.delegate.close();
    }
}
