/*
 * Declares a Callable2 over Object and adds no members of its own.
 */
package unnamed;

public class FutureHolder implements Callable2<Object> {
}
