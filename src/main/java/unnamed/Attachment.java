/*
 * Read-only view of an attachment: its location, name, size and a stream of its content.
 */
package unnamed;

import java.io.InputStream;

public interface Attachment
{
    String getLocation();
    String getName();
    long getSize();
    InputStream openStream();
}
