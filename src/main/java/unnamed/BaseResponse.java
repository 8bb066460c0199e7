/*
 * Base response stage whose defaults expose nothing: openStream gives an EmptyInputStream,
 * getParts a new CompletionQueue, and getHeader an empty string for any name.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public abstract class BaseResponse extends MessageBase implements ResponseStage {
   @Override
   public InputStream openStream() throws IOException {
      return new EmptyInputStream();
   }

   @Override
   public CompletionQueue getParts() {
      return new CompletionQueue();
   }

   @Override
   public String getHeader(String name) throws IOException {
      return new String();
   }
}
