/*
 * Wraps a supplier function in a LazyValue and returns it as a kotlin.Lazy of the same type.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class Conversions {
    public static final <T> kotlin.Lazy<T> toPublisher(Function0<? extends T> publisher) {
        return new LazyValue<>(publisher);
    }
}
