/*
 * Declares a single operation that writes into a buffer of the self-typed Buffer family.
 */
package unnamed;

import com.hierynomus.protocol.commons.buffer.Buffer;

public interface BufferWriter<B extends Buffer<B>> {
   public void write(B buffer);
}
