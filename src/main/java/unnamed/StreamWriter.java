package unnamed;

import androidx.core.util.AtomicFile;

import java.io.FileOutputStream;

public final class StreamWriter
{
	/**
	 * Writes through [writer] into a stream opened on [file] and commits it.
	 * On any failure the write is aborted and the error is rethrown.
	 */
	public static <Stream> void write(AtomicFile file,
									  StreamCodec<Stream> writer)
	{
		FileOutputStream fileOutputStream=null;
		Stream stream=null;
		try
		{
			fileOutputStream=file.startWrite();
			stream=writer.createWriter(fileOutputStream);
		}
		catch(Throwable e)
		{
			// If startWrite failed, fileOutputStream is still null and failWrite receives null.
			file.failWrite(fileOutputStream);
			throw sneakyThrow(e);
		}
		try
		{
			writer.write(stream);
			writer.finish(stream);
		}
		catch(Throwable e)
		{
			file.failWrite(fileOutputStream);
			// prepare runs only on this failure path, and only when a stream was created.
			if(stream!=null)
				writer.prepare(stream);
			throw sneakyThrow(e);
		}
		try
		{
			// Buffered bytes are flushed before the commit so they are part of the committed file.
			fileOutputStream.flush();
			file.finishWrite(fileOutputStream);
		}
		catch(Throwable e)
		{
			file.failWrite(fileOutputStream);
			throw sneakyThrow(e);
		}
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E
	{
		// The cast is unchecked at runtime, so any Throwable, checked or not, escapes undeclared;
		// the return type lets callers write throw.
		throw (E) thrown;
	}
}
