/*
 * Turns a string value into a resolved string for a given OperationType.
 */
package unnamed;

public interface StringResolver {
   String resolve(OperationType type, String value);
}
