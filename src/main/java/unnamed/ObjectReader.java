/*
 * Declares reading an object of the requested class from an input stream, using the given charset.
 */
package unnamed;

import java.io.InputStream;
import java.nio.charset.Charset;

public interface ObjectReader {
    <T> T read(InputStream stream, Charset charset, Class<T> classType);
}
