/*
 * A LockFreeQueue of DelayedTask built with its constructor flag set to false.
 */
package unnamed;

public final class DefaultFalseProvider extends LockFreeQueue<DelayedTask> {
    public DefaultFalseProvider() {
        super(false);
    }
}
