/*
 * Holds a connection, session and handle; close releases the handle against the connection, and
 * closeQuietly turns any failure into a logged warning. The resources list starts empty.
 */
package unnamed;

import org.slf4j.LoggerFactory;

import org.slf4j.Logger;

import java.io.Closeable;

public class ManagedResource2<S extends SessionHandle> implements Closeable
{
    public final Logger logger = LoggerFactory.getLogger(getClass());

    public FileId connection;
    public SmbPath session;
    public S handle;
    public SharedList resources;

    public ManagedResource2(FileId connection, SmbPath session, S handle)
    {
        this.resources = new SharedList();
        this.connection = connection;
        this.session = session;
        this.handle = handle;
    }

    @Override
    public void close()
    {
        handle.release(connection);
    }

    public void closeQuietly()
    {
        try
        {
            close();
        }
        catch (Exception ex)
        {
            // The exception follows the three placeholder arguments, so SLF4J logs it with its
            // stack trace.
            logger.warn("{} close failed for {},{},{}", getClass().getSimpleName(),
                    session, handle, connection, ex);
        }
    }
}
