package unnamed;

/**
 * A {@link TextBuffer2} that forwards
 * {@link #checkCapacity} calls to {@link PositionHandler#handleCapacity}.
 */
public final class ForwardingObserver extends TextBuffer2 {

    public final PositionHandler target;

    public ForwardingObserver(final PositionHandler target, final BufferPool3 pool) {
        super(pool);
        this.target = target;
    }

    @Override
    public void checkCapacity(int remaining) {
        // Replaces the inherited check without calling super; only the target handles it.
        target.handleCapacity(remaining);
    }
}
