package unnamed;

import java.io.IOException;

/**
 * Two-argument callback whose accept may throw IOException.
 */
public interface ThrowingBiConsumer<TValue, TContext> {
    void accept(TValue value, TContext context) throws IOException;
}
