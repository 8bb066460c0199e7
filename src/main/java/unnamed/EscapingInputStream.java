/*
 * Passes bytes from the wrapped stream through unchanged while copying each byte read to a
 * LoggerOutputStream, either raw or, when escaping is on, as printable text. Copying starts
 * enabled only if the logger accepts FINEST, and setEnabled or setEscaping can switch either mode
 * between reads.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.logging.Level;

public class EscapingInputStream extends FilterInputStream {
	public OutputStream output;
	public boolean enabled = false;
	public boolean escaping = false;

	public EscapingInputStream(InputStream inputStream, ScopedLogger log)
	{
		super(inputStream);

		enabled = log.isLoggable(Level.FINEST);
		output = new LoggerOutputStream(log);
	}

	public final void writeEscaped(int thebyte) throws IOException
	{
		// Masking undoes the sign extension of buffer bytes; bytes above 127 get an M- prefix and
		// lose the high bit, so 0xC1 is logged as M-A.
		thebyte = (thebyte & 0xFF);
		if(thebyte > 127)
		{
			output.write('M');
			output.write('-');
			thebyte &= 0x7F;
		}
		if(thebyte == '\r')
		{
			output.write('\\');
			output.write('r');
		}
		else if(thebyte == '\n')
		{
			output.write('\\');
			output.write('n');
			output.write('\n');
		}
		else if(thebyte == '\t')
		{
			output.write('\\');
			output.write('t');
		}
		else if(thebyte < ' ')
		{
			// Other control characters print in caret notation: 0x01 plus 64 is 65, so it is
			// logged as ^A.
			output.write('^');
			output.write(thebyte + 64);
		}
		else
		{
			output.write(thebyte);
		}

	}

	public void setEscaping(boolean flag)
	{
		escaping = flag;
	}

	public void setEnabled(boolean flag)
	{
		enabled = flag;
	}

	@Override
	public int read(byte buff[], int start, int len) throws IOException
	{
		len = in.read(buff,start,len);
		if(enabled && len != -1)
		{
			if(escaping)
			{
				for(int thebyte = 0; thebyte < len; thebyte++)
					writeEscaped(buff[start + thebyte]);
			}
			else
			{
				output.write(buff,start,len);
			}
		}
		return len;
	}

	@Override
	public int read() throws IOException
	{
		int len = in.read();
		if(enabled && len != -1)
		{
			if(escaping)
			{
				writeEscaped(len);
			}
			else
			{
				output.write(len);
			}
		}

		return len;
	}
}
