/*
 * GuardedSink makes sure a ByteSink2 is handled only once: through onEvent, register or
 * unregister. The first of these sets finished or closed, and from then on isClosed is true and
 * all three do nothing. Any exception falls back to closing the sink quietly.
 */
package unnamed;

public class GuardedSink implements EventSource2 {

    public SocketConnection2 buffer;
    public BufferPool owner;
    public boolean finished;
    public boolean closed;

    public GuardedSink(BufferPool owner, ResponseParts r) {
        // The connection taken from the response is handed back to the owner only on the
        // unregister path.
        this.buffer = r.getMeta();
        this.owner = owner;
    }

    public final void closeQuietly(ByteSink2 c) {
        try {
            c.close();
        } catch (Exception e) {
        }
    }

    @Override
    public void onEvent(ByteSink2 r) {
        try {
            if (!isClosed()) {
                // The flag is set before close, so a close that throws still counts as handled.
                finished = true;
                r.close();
            }
        } catch (Exception e) {
            closeQuietly(r);
        }
    }

    @Override
    public boolean isClosed() {
        return finished || closed;
    }

    @Override
    public void register(ByteSink2 r) {
        try {
            if (!isClosed()) {
                closed = true;
                r.close();
            }
        } catch (Exception e) {
            closeQuietly(r);
        }
    }

    @Override
    public void unregister(ByteSink2 call) {
        try {
            if (!isClosed()) {
                finished = true;
                call.flush();
                // The connection goes back to the pool only after a flush that does not throw; if
                // the flush fails, the sink is closed instead.
                owner.release(buffer);
            }
        } catch (Exception e) {
            closeQuietly(call);
        }
    }

}
