package unnamed;

import java.io.IOException;
import java.nio.channels.SocketChannel;

import org.simpleframework.transport.TransportException;
import org.simpleframework.transport.case_;
import org.simpleframework.transport.try_;

public class SocketWriter implements SocketTransport {

   /**
    * Socket channel used to write packets to the socket
    */
   public SocketChannel channel;

   /**
    * Queue used to buffer the packet segments used for writing
    */
   public case_ queue;

   /**
    * Determines if the writer has been closed for transmission
    */
   public boolean closed;

   /**
    * Constructor for the <code>SocketWriter</code> class. This is
    * used to create a writer that contains a buffered queue of packet
    * segments to be written.
    *
    * @param channel provides the channel this uses to write the packets
    * @param limit the limit given to the segment queue
    */
   public SocketWriter(SecureChannelPair channel, int limit) {
      this.queue = new case_(limit);
      this.channel = channel.getChannel();
   }

   /**
    * This method is used to determine if the packet transmission is
    * still in progress. While segments remain in the queue this
    * returns false.
    *
    * @return this returns true once no segments remain queued
    */
   public final synchronized boolean isDrained() {
      boolean drained = true;

      if(queue.break__2() > 0) {
         queue.case__3();
         drained = false;
      }                  
      return drained;
   }

   /**
    * This is responsible for closing the writer. The first call
    * closes the segment queue, shuts down the socket output and
    * closes the channel; later calls do nothing.
    */
   @Override
   public synchronized void close() throws IOException {               
      if(!closed) {
         // Set before anything else, so a later or nested call does nothing.
         this.closed = true;

         queue.try__3();

         // A failed output shutdown is ignored so the channel is still closed.
         try {                 
            channel.socket().shutdownOutput();
         } catch(Throwable e) {
         }
         channel.close(); // close socket
      }      
   }

   /**
    * This method is used to write the given segment to the wrapped
    * socket channel. Once the segment has nothing left it is closed.
    *
    * @param segment this is the segment to be written to the channel
    *
    * @return the number of bytes written
    *
    * @throws IOException thrown if there is an error in the channel
    */
   public final synchronized int readFrom(try_ segment) throws IOException {
      int count = segment.g(channel);

      // A fully written segment is closed before the count is checked, so it is closed even when
      // the write reports end of stream.
      if(segment.length() == 0) {
         segment.close();
      }
      // A negative count from the write means the socket is closed.
      if(count < 0) {
         throw new TransportException("Socket is closed");             
      }
      return count;
   }

   /**
    * This writes the queued segments to the channel until no segment
    * remains or a write makes no progress.
    *
    * @return true if all segments have been flushed to the network
    */
   @Override
   public synchronized boolean flush() throws IOException {
      // Writes stop at the first segment that makes no progress. The remaining segments stay
      // queued for a later flush.
      for(try_ segment = queue.for__4(); segment != null; segment = queue.for__4()) {
         int count = readFrom(segment);

         if(count < 0) {
            throw new TransportException("Connection reset");
         } 
         // Zero bytes written; the loop ends here instead of spinning on the same segment.
         if(count == 0) {
            break;
         }
      }
      return isDrained();
   }

   /** 
    * This returns the socket channel that is associated with this
    * transport object.
    *
    * @return this returns the internal wrapped socket channel
    */
   @Override
   public synchronized SocketChannel getChannel() {
      return channel;
   }

   /**
    * This method is used to send the provided packet to the channel
    * associated with this sender. The packet is handed to the queue,
    * and if the queue yields a segment the writer is flushed.
    *
    * @param message the packet to be queued
    *
    * @return the result of the flush, or true if nothing was flushed
    *
    * @throws IOException thrown if there is a socket write error
    */
   @Override
   public boolean writePacket(OutgoingPacket message) throws IOException {
      // Holding the lock from queueing through flush keeps another thread's write, flush or close
      // from running in between.
      synchronized(this) {                        
         try_ segment = queue.new__3(message);          
         if(segment != null) {            
            return flush();
         }
      } 
      // A null segment means nothing is ready to write yet; true is returned without writing.
      return true;                              
   }

   /**
    * This method is used to determine if the socket connection is
    * still usable, as reported by the segment queue.
    *
    * @return this returns true if the connection is usable 
    */
   @Override
   public synchronized boolean isConnected() {
      return queue.this__3();
   }
}
