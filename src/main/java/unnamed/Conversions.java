package unnamed;

public final class Conversions {
    /**
     * Wraps the given thunk in a LazyValue, returned as a pw5.
     */
    public static final <T> pw5<T> toPublisher(Thunk<? extends T> publisher) {
        return new LazyValue<>(publisher);
    }
}
