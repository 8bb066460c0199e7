/*
 * Marker interface whose type parameter is bound to an SMB Buffer of its own type.
 */
package unnamed;

import com.hierynomus.protocol.commons.buffer.Buffer;

public interface SmbBufferBound<B extends Buffer<B>> {
}
