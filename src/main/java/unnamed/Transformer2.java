/*
 * Maps one Message2 to another through a single transform method.
 */
package unnamed;

public interface Transformer2 {
   Message2 transform(Message2 message);
}
