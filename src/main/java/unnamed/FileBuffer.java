package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.simpleframework.util.buffer.BufferException;

/**
 * The buffer is backed by a file container which provides a temporary
 * location for binary data. This will write bytes to a backing file
 * that can be later read as either a byte stream or regular string.
 */
public class FileBuffer implements Buffer3 {
   public OutputStream output;
   public SliceBuffer slice;
   public File file;
   public boolean closed;
   public int size;

   /**
    * Creates a buffer from the supplied file object. The initial
    * contents and backing file should not be modified once created.
    * @param file this is the backing file for the buffer created
    *
    * @throws FileNotFoundException if the file could not be found
    */
   public FileBuffer(File file) throws FileNotFoundException {
      this.output = new FileOutputStream(file);
      this.file = file;
   }

   /**
    * Returns the backing file of the given buffer.
    */
   public static File getFile(FileBuffer buffer) {
      return buffer.file;
   }

   /**
    * Reads the given number of bytes from the stream as a string on
    * behalf of the given buffer.
    */
   public static String readStream(FileBuffer buffer, InputStream stream, String format, int counts) throws IOException {
      return buffer.readString(stream, format, counts);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public Buffer3 slice() throws BufferException {
      if (closed) {
         throw new BufferException("Buffer has been closed");
      }
      if (slice != null) {
         slice.close();
      }
      if (!closed) {
         slice = new SliceBuffer(this, size);
      }
      return slice;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public Buffer3 write(byte[] octets) throws IOException {
      return write(octets, 0, octets.length);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public Buffer3 write(byte[] octets, int start, int length) throws IOException {
      if(closed) {
         throw new BufferException("Buffer has been closed");
      }
      if(length > 0) {
         output.write(octets, start, length);
         size += length;
      }
      return this;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public String readString(String format) throws IOException {
      InputStream stream = inputStream();
      if(size > 0) {
         return readString(stream, format, size);
      }
      return new String();
   }

   /**
    * {@inheritDoc}
    */   
   @Override
   public InputStream inputStream() throws IOException {
      if(!closed) {
          close();
      }
      return openStream(file);
   }

   /**
    * This is used to open a new input stream on the file. This will
    * provide an input stream that will read only the section of the
    * contents written to the file.
    * 
    * @param file this is the underlying file to be opened
    * 
    * @return this is the input stream that is returned
    * 
    * @throws IOException thrown if the file cannot be opened
    */
   public final InputStream openStream(File file) throws IOException {
       InputStream input = new FileInputStream(file);
      
       if(size <= 0) {
          input.close();
       }
       return new LimitedInputStream(input, size);           
   }
   
   /**
    * This is used to read the characters from the stream using the
    * specified format.
    * 
    * @param stream this is the stream the bytes are read from
    * @param format this is the format the characters are using
    * @param counts this is the number of bytes to be read
    * 
    * @return this is the string containing the characters read
    * 
    * @throws IOException thrown if the characters cannot be read
    */
   public final String readString(InputStream stream, String format, int counts) throws IOException {
      byte[] buffer = new byte[counts];
      
      for(int count = counts, size; count > 0; count -= size) {
         if((size = stream.read(buffer, counts - count, count)) == -1) {
            throw new BufferException("Could not read buffer");
         }
      }
      return new String(buffer, format);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void close() throws IOException {
      if(!closed) {
         output.close();
         closed = true;
      }
      if (slice != null) {
         slice.close();
      }
   }

   /**
    * Input stream that reads at most a fixed number of bytes and closes
    * the underlying stream once they are consumed.
    */
   public class LimitedInputStream extends FilterInputStream {
      
      public boolean closed;
      public int remain;
      
      public LimitedInputStream(InputStream stream, int counts) {
         super(stream);
         remain = counts;
      }
      
      @Override
      public int available() {
         return remain;
      }
      
      @Override
      public void close() throws IOException {
         if(!closed) {
            in.close();
            closed = true;
         }
      }
      
      @Override
      public int read() throws IOException {
         if(remain-- > 0) {
            return in.read();
         }
         if(remain <= 0) {
            close();
         }
         return -1;
      }
      
      @Override                                                 
      public int read(byte[] octets, int start, int length) throws IOException {
         length = Math.min(remain, length);
         
         if(length > 0) {
            int count = in.read(octets, start, length);
            
            if(count > 0) {
               remain -= count;
            }
            if(remain <= 0) {
               close();
            }
            return count;
         }
         return -1;
      }
      
      @Override
      public long skip(long count) throws IOException {
         count = Math.min(remain, count);
         count = in.skip(count);

         if(count > 0) {
            remain -= count;
         }
         if(remain <= 0) {
            close();
         }
         return count;
      }
   }
   
   /**
    * The <code>SliceBuffer</code> is used to slice out a smaller buffer
    * within the scope of the buffer that is presently running.
    */
   public class SliceBuffer implements Buffer3 {
      
      public boolean closed;
      public SliceBuffer child;
      public Buffer3 parent;
      public int start;
      public int end;
      
      public SliceBuffer(Buffer3 parent, int cursor) {
         this.parent = parent;
         this.start = cursor;
         this.end = cursor;
      }
      
      @Override
      public void close() {
         if (!closed) {
            closed = true;
         }
         if (child != null) {
            child.close();
         }
      }
      
      @Override
      public Buffer3 slice() throws BufferException {
         if (closed) {
            throw new BufferException("Buffer has been closed");
         }
         if (child != null) {
            child.close();
         }
         if (!closed) {
            child = new SliceBuffer(this, end);
         }
         return child;
      }

      @Override
      public Buffer3 write(byte[] octets) throws IOException {
         return write(octets, 0, octets.length);
      }
      
      @Override
      public Buffer3 write(byte[] octets, int start, int length) throws IOException {
         if(closed) {
            throw new BufferException("Buffer has been closed");
         }
         if(length > 0) {
            parent.write(octets, start, length);
            end += length;
         }
         return this;
      }

      @Override
      public String readString(String format) throws IOException {
         InputStream stream = inputStream();
         int size = end - start;
         
         if(size > 0) {
            return FileBuffer.readStream(FileBuffer.this, stream, format, size);
         }
         return new String();
      }
      
      @Override
      public InputStream inputStream() throws IOException {
         final InputStream input = new FileInputStream(FileBuffer.getFile(FileBuffer.this));
         final int length = end - start;

         if(start > 0) {
            input.skip(start);
         }
         return new LimitedInputStream(input, length);        
      }
   }
}
