/*
 * Has no members of its own and only fixes BufferWriter2's type parameter to Buffer.new_.
 */
package unnamed;

import com.hierynomus.protocol.commons.buffer.Buffer;

public class BufferCodec implements BufferWriter2<Buffer.new_> {
}
