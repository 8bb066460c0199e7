/*
 * Creates a ZipOutputStream that writes to the given output stream.
 */
package unnamed;

import java.io.OutputStream;
import java.util.zip.ZipOutputStream;

public interface ZipStreamFactory {
	ZipOutputStream create(OutputStream stream);
}
