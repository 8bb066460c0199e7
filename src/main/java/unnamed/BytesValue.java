/*
 * Wraps a byte array as a tagged encoded item, with the octet-string tag as the default. The
 * nested codec writes the bytes out as the value, and the nested reader builds a new item from a
 * tag and its bytes.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public class BytesValue extends EncodedItem<byte[]> {

    @Override
    public byte[] getValue() {
        // Returns a fresh copy on every call, so callers can't change the stored bytes through it.
        // The codec reads data directly, without copying.
        return Arrays.copyOf(this.data, this.data.length);
    }

    public BytesValue(Asn1Tag<?> tag, byte[] data) {
        super(tag, data);
    }

    public BytesValue(byte[] data) {
        super(Asn1Tag.OCTET_STRING, data);
    }

    @Override
    public String valueToString() {
        return Arrays.toString(this.data);
    }

    public static class Serializer2 extends Codec<BytesValue> {
        @Override
        public int getValueLength(BytesValue value) {
            // The value length is the raw byte count, which matches exactly what serialize writes.
            return value.data.length;
        }

        @Override
        public void serialize(BytesValue value, TagWriter writer) throws IOException {
            writer.write(value.data);
        }

        public Serializer2(Marker4 tag) {
            super(tag);
        }
    }

    public static class Deserializer extends Reader4<BytesValue> {
        @Override
        public BytesValue createObject(Asn1Tag<BytesValue> tag, byte[] data) {
            return new BytesValue(tag, data);
        }

        public Deserializer(Owner2 serializer) {
            super(serializer);
        }
    }
}
