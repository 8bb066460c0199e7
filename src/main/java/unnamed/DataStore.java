/*
 * Key lookups that return a Long or a String, plus writing a path's data to an output stream.
 */
package unnamed;

import java.io.OutputStream;
import java.util.Map;

public interface DataStore {

    public Long getLong(String key);

    public String getString(String key);

    public void writeTo(String path, OutputStream outputStream, StreamContext context, Map<String, String> properties, String prefix);

}
