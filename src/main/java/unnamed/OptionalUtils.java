/*
 * Returns the given Optional when a value is present. Otherwise it returns the Optional produced
 * by the supplier. The supplier is null-checked even when a value is present, and a null result
 * from it throws NullPointerException.
 */
package unnamed;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Supplier;

public final class OptionalUtils {
    public static <T> Optional<T> orElseGet(Optional<T> optional,  Supplier<? extends Optional<? extends T>> fn) {
        Objects.requireNonNull(fn);
        if (optional.isPresent()) {
            return optional;
        } else {
            @SuppressWarnings("unchecked")
            Optional<T> r = (Optional<T>) fn.get();
            Objects.requireNonNull(r);
            return r;
        }
    }
}
