package unnamed;

import java.util.NoSuchElementException;

/** The failure of an iterator asked for an element past its end. */
public final class IteratorErrors {
    private IteratorErrors() {
    }

    public static void noSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }
}
