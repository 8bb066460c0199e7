/*
 * Mutable holder for stream settings, all unset or false by default.
 */
package unnamed;

import java.io.InputStream;

public class StreamConfig {
    public boolean enabled = false;
    public boolean secure = false;
    public String name = null;
    public InputStream stream = null;
}
