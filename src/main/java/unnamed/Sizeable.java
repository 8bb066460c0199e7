/*
 * Contract for objects that report an element count and whether they are empty.
 */
package unnamed;

public interface Sizeable {

  int size();

  boolean isEmpty();
}
