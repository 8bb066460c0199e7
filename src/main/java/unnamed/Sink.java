package unnamed;

/**
 * Callback that receives one element of type S at a time.
 */
public interface Sink<S> {
    void accept(S element);
}
