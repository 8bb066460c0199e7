/*
 * Serves bytes from a pooled array, from position up to length, then from the wrapped stream.
 * Reads and skips that reach length, or close, hand the array back to the pool and null it, after
 * which all calls go straight to the source; mark and reset only act on the source then.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class PooledByteStream extends InputStream
{
	public final BufferAllocator pool;
	public final InputStream source;
	public byte[] buffer;
	public int position;
	public final int length;

	public PooledByteStream(BufferAllocator p, InputStream src, byte[] buf, int pos, int len)
	{
		pool = p;
		source = src;
		buffer = buf;
		position = pos;
		length = len;
	}

	@Override
	public int available() throws IOException
	{
		if (buffer != null)
			return (length - position);
		else
			return (source.available());
	}

	@Override
	public void close() throws IOException
	{
		releaseBuffer();
		source.close();
	}

	/**
	 * Clears the field before releasing, so a repeated call cannot return the same array to the
	 * pool twice.
	 */
	public final void releaseBuffer()
	{
		byte[] buf = buffer;
		if (buf != null)
		{
			buffer = null;
			if (pool != null)
				pool.releaseBytesB(buf);
		}
	}

	@Override
	public synchronized void mark(int readlimit)
	{
		if (buffer == null)
			source.mark(readlimit);
	}

	/**
	 * False while buffered bytes remain, since reset could not rewind them.
	 */
	@Override
	public boolean markSupported()
	{
		return ((buffer == null) && source.markSupported());
	}

	@Override
	public int read(byte[] buff, int offset, int count) throws IOException
	{
		byte[] buf = buffer;
		if (buf != null)
		{
			// E.g. count 10 at position 6 of length 10 copies 4.
			int remaining = (length - position);
			if (count > remaining)
				count = remaining;
			System.arraycopy(buf, position, buff, offset, count);
			position += count;
			if (position >= length)
				releaseBuffer();
			return (count);
		}
		else
		{
			return (source.read(buff, offset, count));
		}
	}

	@Override
	public synchronized void reset() throws IOException
	{
		if (buffer == null)
			source.reset();
	}

	@Override
	public long skip(long count) throws IOException
	{
		byte[] buf = buffer;
		long available = 0;
		if (buf != null)
		{
			available = (length - position);
			if (available > count)
			{
				position += count;
				return (count);
			}
			else
			{
				releaseBuffer();
				// E.g. skipping 10 with 4 buffered returns 4 plus what the source skips of the
				// other 6.
				count -= available;
			}
		}
		if (count > 0)
			available += source.skip(count);
		return (available);
	}

	@Override
	public int read(byte[] buff) throws IOException
	{
		return read(buff, 0, buff.length);
	}

	@Override
	public int read() throws IOException
	{
		byte[] buf = buffer;
		if (buf != null)
		{
			int i = buf[position++] & 255;
			if (position >= length)
				releaseBuffer();
			return (i);
		}
		else
		{
			return (source.read());
		}
	}
}
