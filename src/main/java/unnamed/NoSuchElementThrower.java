/*
 * Provides one static helper that always throws a new NoSuchElementException.
 */
package unnamed;

import java.util.NoSuchElementException;

/**
 * <p>Thrower for {@link NoSuchElementException}s.</p>
 */
public final class NoSuchElementThrower {

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }
}
