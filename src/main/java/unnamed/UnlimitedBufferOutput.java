/*
 * BufferedOutput over the given stream with Integer.MAX_VALUE as its limit argument.
 */
package unnamed;

import java.io.OutputStream;

public class UnlimitedBufferOutput extends BufferedOutput {
   public UnlimitedBufferOutput(OutputStream stream) {
      super(stream, Integer.MAX_VALUE);
   }
}
