/*
 * Static get and set helpers that forward straight to an AtomicReference, giving callers
 * function-style access to its value.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicReferenceKt {
    public static final <T> T get(AtomicReference<T> reference) {
        return reference.get();
    }

    public static final <T> void set(AtomicReference<T> reference, T value) {
        reference.set(value);
    }
}
