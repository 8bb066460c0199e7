/*
 * Reads a response from a stream through the reader that the subclass supplies.
 */
package unnamed;

import com.dropbox.core.DbxApiException;

import java.io.InputStream;

public abstract class ResponseParser2<R, E, X extends DbxApiException> {

  public R read(InputStream in) {
    // A fresh reader is created on every call, so no reader state is shared between reads.
    return createReader().readFrom(in);
  }

  public abstract ResponseReader<R, E, X> createReader();
}
