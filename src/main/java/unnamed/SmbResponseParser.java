/*
 * Tests whether a raw buffer fits through supports, then read parses it into D.
 */
package unnamed;

import com.hierynomus.mssmb.SMB1NotSupportedException;

public interface SmbResponseParser<D extends SmbBufferBound<?>> {
    boolean supports(byte[] buffer);

    D read(byte[] buffer) throws SMB1NotSupportedException;
}
