package unnamed;

import java.io.IOException;

import org.simpleframework.transport.TransportException;

/**
 * The <code>BufferedConsumer</code> consumes bytes by reading small
 * amounts of them into a fixed size buffer, the buffer can be any size.
 */
public abstract class BufferedConsumer extends ByteSink3 {

    /** An internal buffer used for reading data in parts from a stream. */
    public byte[] buffer;

    /** If this is set to true the consumer will be stopped. */
    public boolean finished;

    /**
     * Constructor for the <code>BufferedConsumer</code> object. This
     * will set the buffer to be a 1024 byte array. This is the buffer
     * that bytes will be read into from the stream.
     */
    public BufferedConsumer() {
        this(1024);
    }

    /**
     * Constructor for the <code>BufferedConsumer</code> object. This
     * ensures that the internal buffer the bytes are read into is the
     * specified length of size <code>length</code>.
     *
     * @param length the length of the buffer to use in this consumer
     */
    public BufferedConsumer(int length) {
        buffer = new byte[length];
    }

    /**
     * This is used to determine whether the consumer has finished.
     *
     * @return true if the consumer can move to the next state
     */
    @Override
    public boolean isFinished() {
        return finished;
    }

    /**
     * The <code>consume</code> method reads the available bytes from
     * the source into the buffer and hands them to the
     * <code>processBytes</code> method, skipping the bytes it reports
     * as consumed. This continues until no more bytes are available
     * or the consumer has finished.
     *
     * @param source this is the source stream used to consume
     */
    @Override
    public void consume(ByteReader source) throws IOException {
        int size = source.available(); // get available
        
        while(size > 0) {
            int limit = Math.min(size, buffer.length);
            int length = source.read(buffer, 0, limit);

            if(length > 0) {
               int count = processBytes(buffer, 0, length);

               if(count > 0) {
                  source.skip(count);
               }
            }                        
            if(finished) {
               checkFinished(source);
               break;
            }
            size = source.available(); // get more
         }
    }

    /** Fails unless the consumer has finished. */
    public void checkFinished(ByteReader source) throws TransportException{
        if(!finished) {
           IoExceptions2.throwIoException("Consumer not finished"); 
        }
    }
    
    /**
     * The <code>processBytes</code> method is used to consume bytes
     * that have been read from a source stream. This method allows
     * sub classes to implement their own version of consuming.
     *
     * @param array this is the array that has been read from the source stream
     * @param off this is the offset within the array that data begins
     * @param length this is the number of bytes that have been written
     * @return this returns the number of bytes that have been consumed
     */
    public abstract int processBytes(byte[] array, int off, int length) throws IOException;

}
