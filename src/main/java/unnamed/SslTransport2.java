/*
 * Drives the server side of a TLS handshake for one connection, using the SSLEngine and
 * SocketChannel taken from a ByteStreamChannel. run switches the engine to server mode and calls
 * finishHandshake. That asks handshakeStep for a Role through the wrap and unwrap loops and runs
 * the matching task: a ReadTask for CLIENT, a FlushTask for SERVER, or a CommitTask otherwise.
 * Those tasks call back hasPendingData, hasMoreData or commit on the shared inBuffer and
 * outBuffer, and commit hands both buffers to a new SslTransport reported to the listener.
 */
package unnamed;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.SelectableChannel;
import java.nio.channels.SocketChannel;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLEngineResult;
import javax.net.ssl.SSLException;

import org.simpleframework.transport.TransportException;

public class SslTransport2 implements SecureChannel {

   /**
    * Destination of both wrap and unwrap, kept in fill mode between calls; hasMoreData flips it to
    * write to the channel and compacts it afterwards.
    */
   public final ByteBuffer outBuffer; 
   /**
    * Network bytes read from the channel, kept in read mode between calls so unwrap can consume
    * them.
    */
   public final ByteBuffer inBuffer;
   public final SocketChannel channel;
   public final SSLEngine engine;
   /**
    * Zero-length source for wrap, so wrapping emits only handshake data.
    */
   public final ByteBuffer emptyBuffer;
   public final EventHandler2 listener;
   public final ByteStreamChannel connection;

   public SslTransport2(ByteStreamChannel connection, EventHandler2 listener, int bufferSize) {
    this.outBuffer = ByteBuffer.allocate(bufferSize);
    this.inBuffer = ByteBuffer.allocate(bufferSize);
    this.channel = connection.getChannel();
    this.engine = connection.getEngine();
    this.emptyBuffer = ByteBuffer.allocate(0);
    this.listener = listener;
    this.connection = connection;
  }

  public SslTransport2(ByteStreamChannel connection, EventHandler2 listener) {
    // Uses 20480 bytes for each of the two buffers.
    this(connection, listener, 20480);
  }

  private void runDelegatedTasks() {
    while (true) {
      Runnable task = this.engine.getDelegatedTask();

      if (task == null) {
        break;
      } else {
        task.run();
      }
    }

  }

  // The count only drops on recursion; delegated tasks repeat the unwrap.
  public final Role unwrapLoop(int count) throws SSLException {
    // Example: startUnwrap passes 5, so after five FINISHED or NEED_UNWRAP results in a row the
    // innermost call skips the loop at count 0 and returns CLIENT, meaning more input must be read
    // first.
    while(count > 0) {
      SSLEngineResult result = this.engine.unwrap(this.inBuffer, this.outBuffer);
      SSLEngineResult.HandshakeStatus status = result.getHandshakeStatus();

      switch (status) {
        case FINISHED:
        case NEED_UNWRAP:
          return unwrapLoop(count - 1);
        case NEED_TASK:
          this.runDelegatedTasks();
          break;
        case NEED_WRAP:
          return Role.SERVER;
        case NOT_HANDSHAKING:
          return Role.DONE;
        default:
          break;
      }
    }

    return Role.CLIENT;
  }

  @Override
  public void cancel() {
    try {
      this.connection.close();
    } catch(Exception e) {
      
    }
  }

  public final Role handshakeStep() throws SSLException {
    // NEED_WRAP starts with wrapping, NOT_HANDSHAKING and NEED_UNWRAP with unwrapping; any other
    // status falls through to DONE, which nextTask turns into a commit.
    SSLEngineResult.HandshakeStatus status = this.engine.getHandshakeStatus();

    switch (status) {
      case NEED_WRAP:
        return this.startWrap();
      case NOT_HANDSHAKING:
        return this.startUnwrap();
      case NEED_UNWRAP:
        return this.startUnwrap();
      default:
        break;
    }
    return Role.DONE;
  }

  public final Role startWrap() throws SSLException {
    return this.wrapLoop(5);
  }

  // The count only drops on recursion; delegated tasks repeat the wrap.
  public final Role wrapLoop(int count) throws SSLException {
    // Every exit returns SERVER, so a wrap step is always followed by a FlushTask that writes
    // outBuffer.
    while(count > 0) {
      SSLEngineResult result = this.engine.wrap(this.emptyBuffer, this.outBuffer);
      SSLEngineResult.HandshakeStatus status = result.getHandshakeStatus();

      switch (status) {
        case FINISHED:
        case NEED_UNWRAP:
        case NOT_HANDSHAKING:
          return Role.SERVER;
        case NEED_TASK:
          this.runDelegatedTasks();
          break;
        case NEED_WRAP:
          return this.wrapLoop(count - 1);
        default:
          break;
      }
    }
    return Role.SERVER;
  }

  @Override
  public SelectableChannel channel() {
    return this.channel;
  }

  @Override
  public void commit() {
    SslTransport transport = new SslTransport(this.connection, this.outBuffer, this.inBuffer);

    if (this.listener != null) {
      this.listener.onEvent(transport);
    }
  }

  @Override
  public void finishHandshake() throws SSLException {
    // Runs the chosen task at once on the calling thread.
    Runnable task = this.nextTask();

    if (task != null) {
      task.run();
    }

  }

  @Override
  public boolean hasMoreData() throws IOException {
    // Example: position 300 with a first write of 200 and a second of 0 gives total 200, so the
    // result is false and compact keeps the unsent 100 bytes at the front. With position 0,
    // nothing is written and the result is true.
    int count = this.outBuffer.position();

    if (count > 0) {
      ((Buffer) this.outBuffer).flip();
    }

    int total = 0;

    for(int size = count; total < count; total += size) {
      size = this.channel.write(this.outBuffer);
      if(size <= 0) {
        break;
      }
    }

    if(count > 0) {
      this.outBuffer.compact();
    }

    return total == count;
  }

  @Override
  public boolean hasPendingData() throws IOException {
    // Capacity, not remaining bytes, gates the compact and flip, so with a non-zero buffer size
    // unread bytes are moved to the front before reading and the buffer returns to read mode
    // afterwards.
    int initial = this.inBuffer.capacity();

    if (initial > 0) {
      this.inBuffer.compact();
    }

    int total = this.channel.read(this.inBuffer);

    if (total < 0) {
      throw new TransportException("Client closed connection");
    } else {
      if (initial > 0) {
        ((Buffer) this.inBuffer).flip();
      }

      return total > 0;
    }
  }

  @Override
  public void run() {
    SSLEngine engine = this.engine;

    if (engine != null) {
      // Server mode is set before any wrap or unwrap; flipping the freshly allocated inBuffer sets
      // its limit to 0, so the first unwrap sees no input.
      engine.setUseClientMode(false);
      ((Buffer) this.inBuffer).flip();
    }
    handshakeQuietly();
  }

  public final Role startUnwrap() throws SSLException {
    return this.unwrapLoop(5);
  }

  public final Runnable nextTask() throws SSLException {
    Role next = this.handshakeStep(); 

    if (next == Role.CLIENT) {
      return new ReadTask(this);
    } else if (next == Role.SERVER) {
      return new FlushTask(this);
    } else {
      return new CommitTask(this); 
    }
  }

  public final void handshakeQuietly() {
    try {
      finishHandshake();
    } catch(Exception e) {
      // ignore
    }
  }

  public class FlushTask extends ChannelRunnable {

    public FlushTask(SecureChannel channel) {
      super(channel, getListener(SslTransport2.this), 4);
    }

    @Override
    public boolean canProcess() throws IOException {
      return this.channel.hasMoreData();
    }
  }

  public class ReadTask extends ChannelRunnable {

    public ReadTask(SecureChannel channel) {
      super(channel, getListener(SslTransport2.this), 1);
    }

    @Override
    public boolean canProcess() throws IOException {
      return this.channel.hasPendingData();
    }
  }

  public class CommitTask extends ChannelRunnable {

    public CommitTask(SecureChannel channel) {
      super(channel, getListener(SslTransport2.this), 1);
    }

    @Override
    public void process() {
      this.channel.commit();
    }
  }

  public static EventHandler2 getListener(SslTransport2 transport) {
    return transport.listener;
  }
}
