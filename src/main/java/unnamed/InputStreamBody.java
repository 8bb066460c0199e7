/*
 * Adapts a DerInputStream2 as a SourceFactory. open wraps the stream's readContent result in a
 * BytesField, openSafely does the same but logs any IOException and returns null, and getStream
 * hands out the same source object.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class InputStreamBody implements SourceFactory
{

    public DerInputStream2 source;

    public InputStreamBody(DerInputStream2 source)
    {
        this.source = source;
    }

    @Override
    public EncodableObject openSafely()
    {
        try
        {
            return this.open();
        }
        catch (IOException e)
        {
            Logger2.error(e.getMessage(), e);
            return null;
        }
    }

    @Override
    public InputStream getStream()
    {
        return this.source;
    }

    @Override
    public EncodableObject open() throws IOException
    {
        return new BytesField(this.source.readContent());
    }
}
