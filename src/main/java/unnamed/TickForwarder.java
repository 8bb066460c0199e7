/*
 * Relays progress callbacks to a ticker and publishes the resulting frame data to the host,
 * scaling the frame budget by the host's frame scale first.
 */
package unnamed;

public final class TickForwarder extends ProgressListener {
    public final ChoreographerTicker ticker;
    public final FrameCallbackHost host;

    public TickForwarder(FrameCallbackHost host, ChoreographerTicker ticker) {
        this.host = host;
        this.ticker = ticker;
    }

    @Override
    public void onProgress(long frameStart, long frameDuration, long frameBudget) {
        FrameCallbackHost callbackHost = this.host;
        // Example: a budget of 16 with a scale of 1.5 becomes 24, and the long cast drops any
        // fraction.
        callbackHost.publish(this.ticker.advance(frameStart, frameDuration, (long) (frameBudget * callbackHost.getFrameScale())));
    }
}
