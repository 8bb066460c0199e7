/*
 * Maps an input to a ListenableFuture of output; apply may also throw IOException or
 * ExecutionException directly.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

public interface AsyncTransform<I, O> {
  ListenableFuture<O> apply(I input) throws IOException, ExecutionException;
}
