/*
 * Shared stateless consumer that calls reset() on each CanvasItem it receives.
 */
package unnamed;

public final class ResetConsumer implements Consumer<CanvasItem> {
    public static final ResetConsumer INSTANCE = new ResetConsumer();

    @Override
    public void accept(CanvasItem item) {
        item.reset();
    }
}
