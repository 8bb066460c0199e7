/*
 * Contract for writing into a Buffer and reporting both buffer positions.
 */
package unnamed;

import com.hierynomus.protocol.commons.buffer.Buffer;

public interface BufferWriter2 {
    void write(Buffer<?> buffer);

    int getWritePosition();

    int getReadPosition();
}
