/*
 * Wraps a ChannelRunnable so that running it cancels the delegate's handler instead of doing the
 * delegate's work. The channel and interest ops pass straight through, and the deadline is fixed
 * at 0.
 */
package unnamed;

import java.nio.channels.SelectableChannel;

public class CancellableKeyWrapper implements ChannelRunnable {

    public final Frame2 cancellationKey;
    public final ChannelRunnable delegate;


    public CancellableKeyWrapper(ChannelRunnable adapter2) {
        // The handler is read once here. run() and getHandler() both use this stored reference.
        this.cancellationKey = adapter2.getHandler();
        this.delegate = adapter2;
    }

    @Override
    public SelectableChannel getChannel() {
        return delegate.getChannel();
    }

    @Override
    public long getDeadlineMillis() {
        return 0;
    }

    @Override
    public int getInterestOps() {
        return delegate.getInterestOps();
    }

    @Override
    public Frame2 getHandler() {
        return this.cancellationKey;
    }

    @Override
    public void run() {
        cancellationKey.cancel();
    }

}
