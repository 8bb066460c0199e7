/*
 * Payload with no content: writeTo only flushes the sink, the length is 0, the type is null and it
 * reports itself as one-shot.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class EmptyBody implements Payload {

  @Override
  public void writeTo(OutputStream sink) throws IOException {
    sink.flush();
  }

  @Override
  public String getType() {
    return null;
  }

  @Override
  public boolean isOneShot() {
    return true;
  }

  @Override
  public long getLength() {
    return 0;
  }


}
