/*
 * Parses a wire value from the stream parser's input on every request. getSource rethrows any
 * IOException from connect as the unchecked error built by ErrorFactory.
 */
package unnamed;

import java.io.IOException;

public class LazyObjectSource implements SourceProvider, ConnectConfig
{
    public StreamParser source;

    public LazyObjectSource(StreamParser source)
    {
        this.source = source;
    }

    @Override
    public WireValue getSource()
    {
        try
        {
            return connect();
        }
        catch (IOException e)
        {
            throw ErrorFactory.create(e.getMessage(), e);
        }
    }

    @Override
    public WireValue connect()
        throws IOException
    {
        return WireReader.read(source.inputStream());
    }
}
