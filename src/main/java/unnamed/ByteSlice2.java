/*
 * Copies part of a byte array into its own array, paired with a Buffer2 source, so later writes to
 * the input array do not reach getBytes.
 */
package unnamed;

import androidx.annotation.NonNull;

public class ByteSlice2 implements Buffer2 {
    public byte[] bytes;
    public Buffer2 source;

    public ByteSlice2(@NonNull Buffer2 target,
                      byte[] source,
                      int offset,
                      int length) {
        // A negative length fails here, and an offset plus length past the input's end fails in
        // the copy below.
        this.bytes = new byte[length];
        this.source = target;
        System.arraycopy(source, offset, bytes, 0, length);
    }

    public ByteSlice2(@NonNull Buffer2 target, byte[] source) {
        this(target, source, 0, source.length);
    }


    public byte[] getBytes() {
        return bytes;
    }

    @NonNull
    public Buffer2 getSource() {
        return source;
    }
}
