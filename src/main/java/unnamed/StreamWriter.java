package unnamed;

import java.io.FileOutputStream;

public final class StreamWriter
{
	/**
	 * Writes through [writer] into a stream opened on [file] and commits it.
	 * On any failure the write is aborted and the error is rethrown.
	 */
	public static <Stream> void write(TransactionalFile file,
									  StreamWriter3<Stream> writer)
	{
		FileOutputStream fileOutputStream=null;
		Stream stream=null;
		try
		{
			fileOutputStream=file.beginWrite();
			stream=writer.createValue(fileOutputStream);
		}
		catch(Throwable e)
		{
			// If beginWrite failed, fileOutputStream is still null and abortWrite receives null.
			file.abortWrite(fileOutputStream);
			throw sneakyThrow(e);
		}
		try
		{
			writer.write(stream);
			writer.finish(stream);
		}
		catch(Throwable e)
		{
			file.abortWrite(fileOutputStream);
			// afterWrite runs only on this failure path, and only when a stream was created.
			if(stream!=null)
				writer.afterWrite(stream);
			throw sneakyThrow(e);
		}
		try
		{
			// Buffered bytes are flushed before the commit so they are part of the committed file.
			fileOutputStream.flush();
			file.commitWrite(fileOutputStream);
		}
		catch(Throwable e)
		{
			file.abortWrite(fileOutputStream);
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
