/*
 * Marker interface with no methods, parameterised by a self-typed SMB Buffer subtype.
 */
package unnamed;

import com.hierynomus.protocol.commons.buffer.Buffer;

public interface SmbBufferType<B extends Buffer<B>> {

}
