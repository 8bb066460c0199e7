/*
 * Extends AuthCredentials with a callback that receives an InputStream and a length that may be
 * null.
 */
package unnamed;

import java.io.InputStream;

public interface StreamCallback extends AuthCredentials {
   void onStream(InputStream stream, Long length);
}
