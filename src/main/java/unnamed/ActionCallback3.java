/*
 * Declares a callback with a single no-argument, no-result run method.
 */
package unnamed;

public interface ActionCallback3 {
   void run();
}
