package unnamed;

import java.io.IOException;
import java.nio.channels.SocketChannel;

import org.simpleframework.transport.TransportException;

/**
 * The <code>SocketConnection</code> object is used to represent a NIO
 * socket channel. It provides a simple mechanism for managing multiple
 * write operations to the channel such that the engine can push as
 * much data as possible to the channel on one select. If there is
 * data that is left to write the connection is said to be dirty. In
 * which case it can be flushed at a later time.
 */
public class SocketConnection implements NioChannel {

   /**
    * This is the queue that is used to buffer pending write requests.
    */
   public org.simpleframework.transport.case_ queue;

   /**
    * This is the socket channel that represents this connection.
    */
   public SocketChannel channel;

   /**
    * Constructor for the <code>SocketConnection</code> object. This
    * creates the queue of pending writes with the given capacity and
    * takes the socket channel from the engine source.
    *
    * @param engine represents the source of this connection
    * @param size the capacity of the connection request queue
    */
   public SocketConnection(SocketEngineSource engine, int size) {
      this.queue = new org.simpleframework.transport.case_(size);
      this.channel = engine.getEngine();
   }

   /**
    * This method is used to determine if this connection contains
    * data that is left to be written to the channel. Normally a
    * connection is dirty if the socket could take no more data,
    * this indicates that the queue should not be processed yet.
    *
    * @return this returns true if there is no data left to be written
    */
   public final synchronized boolean isDrained() {
      // Any pending count above zero means the socket took less than it was offered, so the queue
      // must wait for a later flush.
      if(queue.break__2() > 0) {
         queue.case__3(); // is dirty
         return false;      
      }
      return true;
   }

   /**
    * This is the <code>close</code> method of the above interface.
    * It is responsible for ensuring the underlying connections is
    * closed. Closing the connection closes the queue. This also
    * closes the socket channel for the connection immediately.
    *
    * @throws IOException thrown if there is problem closing
    */
   public synchronized void close() throws IOException {
      // The flag makes close idempotent, so a second call neither touches the queue nor the
      // channel again.
      if(!closed) {
         closed = true;
         queue.try__3();
         // Output is shut down before the close, and any failure there is swallowed so the channel
         // is still closed.
         try {
             channel.socket().shutdownOutput();
         } catch(Throwable ignore) {}
         channel.close();
      }
   }

   /**
    * This is used to acquire a <code>SocketChannel</code> object that
    * represents the underlying socket. This can be used to acquire
    * details about the socket such as its address information. It
    * is also used to register the channel with the selector.
    *
    * @return this returns the underling NIO socket channel object
    */
   public synchronized SocketChannel getChannel() {
      return channel;
   }

   /**
    * This is used to determine when a socket channel is open. The
    * answer is taken from the queue of pending writes.
    *
    * @return this returns true until the channel has been closed
    */
   public synchronized boolean isOpen() {
      return queue.this__2();
   }

   /**
    * This is the <code>write</code> method of the above interface.
    * It is responsible for ensuring that chunks of data can be
    * written to the channel. The chunk is handed to the queue and
    * if the queue returns a pending packet the connection is flushed.
    *
    * @param chunk to be written to the socket channel
    *
    * @return returns true if all data was written to the socket
    */
   public boolean write(Chunk chunk) throws IOException {
      // A flush is attempted only when queuing hands back a packet. Otherwise the chunk stays
      // buffered and true is reported.
      synchronized(this) {
         if(queue.new__3(chunk) != null) {
            return flush();
         }
      }
      return true;
   }

   /**
    * The <code>flush</code> method of the above interface. This is
    * responsible for ensuring that what data has been buffered in
    * the connection is written to the socket. This takes packets from
    * the head of the queue and writes them to the channel until the
    * queue is empty or the channel takes no more data. If there is no
    * more data this will return true, the connection is not dirty.
    *
    * @return returns true if there is no more dirty connections
    *
    * @throws IOException if there is an error occurred during flush
    */
   public synchronized boolean flush() throws IOException {
      // Packets are taken from the head until the queue runs out or one transfers zero bytes,
      // meaning the socket is full. The drained check then gives the result.
      org.simpleframework.transport.try_ reader = queue.for__4();
      
      while(reader != null) {
         int ready = readFrom(reader);
         
         if(ready < 0){ 
            throw new TransportException("Connection reset");
         }else if(ready == 0){
            break;
         }
         reader = queue.for__4();  
      }
      return isDrained();            
   }

   /**
    * This will pass the socket channel to the packet so its data can
    * be transferred. If the packet has no data left then it is closed.
    * 
    * @param reader this is the packet that holds the data
    * 
    * @return this returns the number of bytes transferred
    * 
    * @throws IOException if the socket is closed
    */
   public final synchronized int readFrom(org.simpleframework.transport.try_ reader) throws IOException{
      // A fully written packet is closed before the closed-socket check, so it is released even
      // when that exception follows.
      int count = reader.strictfp__2(channel);
      
      if(reader.length() == 0) {
         reader.close();
      }
      if(count < 0){
         throw new TransportException("Socket is closed");
      }
      return count;
   }
   
   /**
    * This is used to determine if the engine has been closed.
    */
   public boolean closed;  
}
