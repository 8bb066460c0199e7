package unnamed;

public interface SourceSequence<E> extends m62, ErrorSink<E> {
    /**
     * Returns the separate ErrorSink behind this one, which is itself an ErrorSink.
     */
    ErrorSink<E> getDelegate();
}
