/*
 * Contract for checking whether a raw SMB packet fits a parser and decoding it into a typed
 * buffer.
 */
package unnamed;

import com.hierynomus.mssmb.SMB1NotSupportedException;

public interface ResponseParser<D extends SmbBufferType<?>> {
    boolean accepts(byte[] packet);

    D read(byte[] packet) throws SMB1NotSupportedException;
}
