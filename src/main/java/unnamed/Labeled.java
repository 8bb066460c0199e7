/*
 * Adds a string label to the Timestamped3 contract it extends.
 */
package unnamed;

public interface Labeled extends Timestamped3 {
    String getLabel();
}
