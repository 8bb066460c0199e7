/*
 * Declares a single no-argument close operation for a held resource.
 */
package unnamed;

public interface Releasable<T> {
   void close();
}
