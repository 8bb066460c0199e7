/*
 * Models the ASN.1 NULL type, whose encoded value is always empty. The decoder rejects any
 * non-empty content and returns a new instance. The encoder reports a length of zero and writes
 * nothing.
 */
package unnamed;

public class Asn1Null extends Asn1Primitive<Void> {
    public static final byte[] EMPTY_VALUE = new byte[0];

    public Asn1Null() {
        super(Asn1Tag.NULL, EMPTY_VALUE);
    }

    @Override
    public Void createDefault() {
        return null;
    }

    public static class NullDecoder extends AbstractDecoder<Asn1Null> {

        public NullDecoder(Owner2 owner) {
            super(owner);
        }

        @Override
        public Asn1Null decodeValue(Asn1Tag<Asn1Null> tag, byte[] value) {
            // A NULL that carries any content bytes is malformed, so decoding fails instead of
            // ignoring those bytes.
            Preconditions4.checkState(value.length == 0, "ASN.1 NULL can not have a value");
            return new Asn1Null();
        }
    }

    public static class NullEncoder extends AbstractEncoder<Asn1Null> {
        public NullEncoder(Marker4 marker) {
            super(marker);
        }

        @Override
        public int getLength(Asn1Null value) {
            return 0;
        }

        @Override
        public void encodeValue(Asn1Null value, TagWriter tagWriter) {
        }
    }
}
