package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * A named resource of binary data.
 */
public interface Resource {
    /**
     * @return The resource's name.
     */
    String getName();

    /**
     * Obtain an InputStream to the resource.
     */
    InputStream openStream() throws IOException;

    /**
     * @return The content type of this resource.
     */
    String getContentType();
}
