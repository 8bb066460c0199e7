/*
 * Makes close a no-op that throws no checked exception, so implementers need not write it.
 */
package unnamed;

public interface AutoCloseableDefault extends AutoCloseable {
  @Override
  default void close() {
    /*no-op*/
  }
}
