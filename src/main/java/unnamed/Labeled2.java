/*
 * Single-method contract for objects that supply a String label.
 */
package unnamed;

public interface Labeled2 {

    String getLabel();
}
