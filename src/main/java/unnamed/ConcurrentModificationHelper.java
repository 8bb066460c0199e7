/*
 * Static helper whose only method throws a new ConcurrentModificationException, carrying no
 * message.
 */
package unnamed;

import java.util.ConcurrentModificationException;

public final class ConcurrentModificationHelper {

    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }
}
