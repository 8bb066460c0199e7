/*
 * A worker that suspends until it yields a DecodeResult, with a factory building one from a fetch
 * result, options and a component provider.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface Worker2 {
    Object doWork(Continuation<? super DecodeResult> completion);
    public interface WorkerFactory {
        Worker2 create(SourceFetchResult fetchResult, ImageOptions options, ComponentProvider componentRegistry);
    }
}
