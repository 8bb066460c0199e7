/*
 * Adapts a FileHandle backend to FileChannel, keeping the current position in this object.
 * Relative reads and writes take channelLock, call the backend at that position, then advance it
 * by the count. Positional variants skip the lock and leave the position alone. Scatter, gather
 * and transfer methods loop over those calls.
 */
package unnamed;

import com.hierynomus.smbfs.ToBeImplementedException;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;
import java.util.concurrent.locks.ReentrantLock;

public class SmbFileChannel extends FileChannel {

  /**
   * Guards position so that a relative read or write and its advance happen as one step.
   */
  public final ReentrantLock channelLock = new ReentrantLock();
  public final FileHandle backend;
  public long position;

  public SmbFileChannel(FileHandle backend, long position) {
    this.backend = backend;
    this.position = position;
  }

  /**
   * E.g. with arrayLength 3, offset 1 and length 2 pass (1+2<=3), while offset 2 and length 2 go
   * to RangeFailures.report.
   */
  public static void checkBounds(int arrayLength, int offset, int length) {
    if (offset >= 0 && length >= 0 && offset + length <= arrayLength) {
      return;
    }
    RangeFailures.report("offset=", offset, ", length=", length, ", arrayLength=", arrayLength);
  }

  @Override
  public void implCloseChannel() {
    backend.close();
  }

  @Override
  public int read(ByteBuffer dst) {
    channelLock.lock();
    try {
      long readBytes = backend.read(dst, this.position);
      // A negative result leaves position unchanged and is passed back as is.
      if (readBytes >= 0) {
        this.position += readBytes;
      }
      return (int) readBytes;
    } finally {
      channelLock.unlock();
    }
  }

  @Override
  public int read(ByteBuffer dst, long position) {
    // Negative positions go to ArgumentFailures.report; if that returns, the call returns 0.
    if (position >= 0) {
      return (int) backend.read(dst, position);
    }
    ArgumentFailures.report("position=", position);
    return 0;
  }

  @Override
  public long read(ByteBuffer[] dsts, int offset, int length) {
    checkBounds(dsts.length, offset, length);
    long read = 0;
    for (int i = offset; i < offset + length; i++) {
      ByteBuffer dst = dsts[i];
      // Keeps filling one buffer until it is full; a zero count moves on to the next buffer
      // instead of retrying.
      while (dst.hasRemaining()) {
        int count = read(dst);
        if (count < 0) {
          // At end of input, the bytes already read are returned, and -1 only if nothing was read
          // across all buffers.
          return (read != 0) ? read : -1;
        } else {
          read += count;
          if (count == 0) {
            break;
          }
        }
      }
    }
    return read;
  }

  @Override
  public int write(ByteBuffer src) {
    channelLock.lock();
    try {
      long writtenBytes = backend.write(src, this.position);
      if (writtenBytes >= 0) {
        this.position += writtenBytes;
      }
      return (int) writtenBytes;
    } finally {
      channelLock.unlock();
    }
  }

  @Override
  public int write(ByteBuffer src, long position) {
    if (position >= 0) {
      return (int) backend.write(src, position);
    }
    ArgumentFailures.report("position=", position);
    return 0;
  }

  @Override
  public long write(ByteBuffer[] srcs, int offset, int length) {
    checkBounds(srcs.length, offset, length);
    long written = 0;
    for (int i = offset; i < offset + length; i++) {
      ByteBuffer src = srcs[i];
      // Each buffer is written until drained; a zero count skips to the next buffer.
      while (src.hasRemaining()) {
        int count = write(src);
        written += count;
        if (count == 0) {
          break;
        }
      }
    }
    return written;
  }

  @Override
  public long position() {
    channelLock.lock();
    try {
      return this.position;
    } finally {
      channelLock.unlock();
    }

  }

  @Override
  public FileChannel position(long newPosition) {
    channelLock.lock();
    try {
      this.position = newPosition;
    } finally {
      channelLock.unlock();
    }

    return this;
  }

  @Override
  public long size() {
    return backend.size();
  }

  @Override
  public FileChannel truncate(long size) {
    backend.truncate(size);
    return this;
  }

  @Override
  public void force(boolean metaData) {
  }

  @Override
  public long transferTo(long position, long count, WritableByteChannel target) throws IOException {
    if (position < 0 || count < 0) {
      throw new IllegalArgumentException("position=" + position + ", count=" + count);
    }
    // The buffer holds at most 65,536 bytes and at least 1; e.g. count 10 gives 10 bytes, count 0
    // gives 1, count 1,000,000 gives 65,536.
    int bufferSize = (int) Math.min(65_536L, Math.max(count, 1L));
    ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
    long transferred = 0;
    while (count > 0) {
      buffer.clear();
      // Limits the last chunk to what is left; e.g. count 70,000 reads 65,536 and then 4,464.
      buffer.limit((int) Math.min(buffer.capacity(), count));
      // less than count bytes are transferred, but that is allowed
      int read = read(buffer, position);
      if (read < 0) {
        break;
      }
      buffer.flip();
      // Loops because a single channel write may take only part of the buffer.
      while (buffer.hasRemaining()) {
        target.write(buffer);
      }
      // Uses the positional read, so this channel's own position is not moved.
      position += read;
      count -= read;
      transferred += read;
    }
    return transferred;
  }


  @Override
  public long transferFrom(ReadableByteChannel src, long position, long count) throws IOException {
    if (position < 0 || count < 0) {
      throw new IllegalArgumentException("position=" + position + ", count=" + count);
    }
    // Same sizing as in transferTo: between 1 and 65,536 bytes, no larger than count.
    int bufferSize = (int) Math.min(65_536L, Math.max(count, 1L));
    ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
    long transferred = 0;
    while (count > 0) {
      buffer.clear();
      buffer.limit((int) Math.min(buffer.capacity(), count));
      // less than count bytes are transferred, but that is allowed
      int read = src.read(buffer);
      if (read < 0) {
        break;
      }
      buffer.flip();
      while (buffer.hasRemaining()) {
        // Positional write at the destination offset, so the channel position stays put; position
        // advances only by what was actually written.
        int written = write(buffer, position);
        position += written;
        transferred += written;
      }
      // count drops by the bytes read from src, which the inner loop has already written in full.
      count -= read;
    }
    return transferred;
  }

  @Override
  public MappedByteBuffer map(MapMode mode, long position, long size) {
    throw ToBeImplementedException.for__4();
  }

  @Override
  public FileLock lock(long position, long size, boolean shared) {
    throw ToBeImplementedException.for__4();
  }

  @Override
  public FileLock tryLock(long position, long size, boolean shared) {
    throw ToBeImplementedException.for__4();
  }
}
