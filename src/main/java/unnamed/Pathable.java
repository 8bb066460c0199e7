/*
 * Declares a single accessor returning an object's path as a string.
 */
package unnamed;

public interface Pathable {

   String getPath();
}
