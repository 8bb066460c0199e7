/*
 * A callback whose single method takes no arguments and returns nothing.
 */
package unnamed;

public interface Action3 {
   void invoke();
}
