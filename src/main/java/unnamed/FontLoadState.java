/*
 * Mutable record of one font load: flags, file name and stream, all initially unset.
 */
package unnamed;

import java.io.InputStream;

public class FontLoadState {
    public boolean ready = false;
    public boolean failed = false;
    public String fileName = null;
    public InputStream stream = null;
}
