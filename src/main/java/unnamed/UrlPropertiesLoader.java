/*
 * Loads a Properties object from a URL as a PrivilegedAction. run opens an uncached connection,
 * parses the stream and returns the properties. It returns null when there is no stream or an
 * IOException occurs, after logging when Log2 allows it. The stream is closed on every path that
 * opened one.
 */
package unnamed;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.security.PrivilegedAction;
import java.util.Properties;

public final class UrlPropertiesLoader implements PrivilegedAction {

  private final URL url;

  public UrlPropertiesLoader(URL url) {
    this.url = url;
  }

  @Override
  public Object run() {

    InputStream stream = null;
    try {
      URLConnection connection = url.openConnection();
      // Caching is turned off so each load reads the current content from the URL.
      connection.setUseCaches(false); //turn off cache
      stream = connection.getInputStream();
      if (stream != null) {
        Properties props = new Properties();
        props.load(stream);
        stream.close(); //close prior to return
        // Clearing the reference stops the finally block from closing the stream a second time.
        stream = null;
        return props;
      }
    }
    catch (java.io.IOException e) {
      if (Log2.isLoggable()) {
        Log2.log("Unable to read URL " + url);
      }
    }
    finally {
      if (stream != null) {
        try {
          stream.close();
        }
        catch (java.io.IOException e) {
          if (Log2.isLoggable()) {
            Log2.log("Unable to close stream for URL " + url);
          }
        }
      }
    }
    // Reached after an IOException or when the connection gave no stream.
    return null;
  }
}
