/*
 * Keeps a protobuf descriptor with its raw info string and objects, and decodes a flags integer
 * from the string's leading chars once in the constructor. Bit 1 of the flags answers isDone. Bit
 * 0 selects PROTO2, otherwise bit 2 selects EDITIONS, otherwise the result is PROTO3.
 */
package unnamed;

/**
 * Combines a message type with the raw type information received from a code-generated protobuf.
 */
public final class RawMessageInfo implements MessageSource {
    public final com.google.protobuf.continue_ descriptor;
    public final String rawInfo;
    public final Object[] objects;
    public final int flags;

    public RawMessageInfo(com.google.protobuf.continue_ descriptor, String info, Object[] objects) {
        this.descriptor = descriptor;
        this.rawInfo = info;
        this.objects = objects;

        // The flags are packed into the leading chars, 13 bits per char at or above 0xD800.
        int position = 0;
        char c = info.charAt(position++);
        if (c < 0xD800) {
            flags = c;
        } else {
            int result = c & 0x1FFF;
            int shift = 13;
            // Each further char at or above 0xD800 adds its low 13 bits at the next higher
            // position. The first char below 0xD800 ends the run and supplies the top bits whole,
            // so 0xE005 followed by 0x0002 gives 5 | (2 << 13) = 16389.
            while ((c = info.charAt(position++)) >= 0xD800) {
                result |= (c & 0x1FFF) << shift;
                shift += 13;
            }
            flags = result | (c << shift);
        }
    }

    public Object[] getObjects() {
        return objects;
    }

    public String getRawInfo() {
        return rawInfo;
    }

    @Override
    public boolean isDone() {
        return ((flags & 0x2) == 0x2);
    }

    @Override
    public com.google.protobuf.continue_ getMessageType() {
        return descriptor;
    }

    @Override
    public Syntax getMessageInfo() {
        // Bit 0 is tested first, so PROTO2 wins when bits 0 and 2 are both set.
        if ((flags & 0x1) == 0x1) {
            return Syntax.PROTO2;
        }
        if ((flags & 4) == 4) {
            return Syntax.EDITIONS;
        }
        return Syntax.PROTO3;
    }
}
