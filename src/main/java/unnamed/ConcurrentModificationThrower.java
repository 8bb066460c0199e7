/*
 * Gives callers one static method that always throws ConcurrentModificationException.
 */
package unnamed;

import java.util.ConcurrentModificationException;

public final class ConcurrentModificationThrower {

    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

}
