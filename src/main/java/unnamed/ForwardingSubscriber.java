/*
 * Job node that disposes its target DisposableRef when cancelled with any cause, and always
 * reports itself as inactive.
 */
package unnamed;

public final class ForwardingSubscriber extends AbstractJob {
    public final DisposableRef target;

    public ForwardingSubscriber(DisposableRef target2) {
        this.target = target2;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void cancelWith(Throwable th) {
        this.target.dispose();
    }
}
