package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

/**
 * An {@code ExecutorService} whose {@code submit} methods return {@code ListenableFuture}s.
 */
public interface ListenableExecutorService extends ExecutorService, AutoCloseable {
    @Override
    ListenableFuture<?> submit(Runnable r);

    @Override
    <T> ListenableFuture<T> submit(Runnable r, T result);

    @Override
    <T> ListenableFuture<T> submit(Callable<T> c);

}
