/*
 * Supplies a String from a no-argument invoke method.
 */
package unnamed;

public interface StringSupplier {
   String invoke();
}
