/*
 * Offers a static run method that does nothing, for places that need a do-nothing action.
 */
package unnamed;

public final class EmptyActions2 {

    public static void run() {
    }
}
