/*
 * Declares a Connection implementation that adds no members of its own.
 */
package unnamed;

public class DefaultPolicy implements Connection {
}
