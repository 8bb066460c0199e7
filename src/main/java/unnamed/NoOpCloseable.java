/*
 * A shared AutoCloseable whose close() does nothing, for try-with-resources blocks that need no
 * cleanup.
 */
package unnamed;

public final class NoOpCloseable implements AutoCloseable {
   public static final NoOpCloseable INSTANCE = new NoOpCloseable();

   @Override
   public void close() {
   }
}
