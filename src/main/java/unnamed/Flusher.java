/*
 * Flushes a transport and hands unfinished work to a TransportWaiter, which is given a
 * ChannelHandle as its task: the handle's run drives doFlush, and its cancel drives doClose. The
 * public operations and both do-methods synchronize on the Flusher, so a flush started by the
 * waiter cannot interleave with a caller's flush or close. Once closed, flush throws, while close
 * itself still attempts one last channel flush first.
 */
package unnamed;

import java.io.IOException;
import java.nio.channels.SocketChannel;

import org.simpleframework.transport.TransportException;

public class Flusher implements OutputFlusher {
    public ChannelHandle channelHandle;
    public TransportWaiter writer;
    public boolean closed;
    public Transport channel;
    
    public Flusher(MediaController mediaController, Transport channel) {
        this.channelHandle = new ChannelHandle(channel);
        this.writer = new TransportWaiter(mediaController, this.channelHandle, this);
        this.channel = channel;
    }
    
    public final synchronized void doFlush() throws IOException {
        // When channel.flush() reports false, the waiter is notified if the channel is
        // disconnected and the flusher is still open, then asked to check and send again; a true
        // result resets the waiter.
        if (!this.channel.flush()) {
            if (!this.channel.isConnected() && !this.closed) {
                this.writer.notifyWaiters();
            }
            this.writer.checkAndSend();
        } else {
            this.writer.reset();
        }
    }
    
    @Override
    public synchronized void close() throws IOException {
        // The channel is flushed before the closed flag is set; if that flush returns false,
        // send(true) passes the rest to the waiter.
        boolean trim = this.channel.flush();
        if (!this.closed) {
            this.closed = true;
        }
        if (!trim) {
            this.writer.send(true);
        }
    }
    
    @Override
    public synchronized void flush() throws TransportException {
        // A closed flusher rejects flush with a TransportException.
        if (!this.closed) {
            boolean isConnected = this.channel.isConnected();
            if (!this.closed) {
                this.writer.send(isConnected);
                return;
            }
            return;
        }
        throw new TransportException("Flusher is closed");
    }
    
    public final synchronized void doClose() throws IOException {
        this.writer.close();
        this.channel.close();
    }
    
    public class ChannelHandle implements CancellableChannelTask {
        public final Transport channel;
        
        public ChannelHandle(Transport channel) {
            this.channel = channel;
        }
        
        @Override
        public void cancel() {
            try {
                Flusher.this.doClose();
            } catch (Exception ignored) {
            }
        }
        
        @Override
        public SocketChannel channel() {
            return this.channel.getChannel();
        }
        
        @Override
        public void run() {
            try {
                Flusher.this.doFlush();
            } catch (Exception ignored) {
                cancel();
            }
        }
    }
    
}
