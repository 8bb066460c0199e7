/*
 * Holds a one-byte BOOLEAN content value where zero means false and any other byte means true.
 * Decoding goes through SERIALIZER.decodeContent, fromBytes, decode2 or read; each checks the
 * length is one and then calls valueOf. valueOf reuses the shared FALSE and TRUE constants for 0
 * and -1, and keeps any other byte in a new instance. equalsValue, hashCode, toString and unwrap
 * compare or report only the truth value, while encode writes the stored byte as it is.
 */
package unnamed;

import java.io.IOException;

public class BooleanValue extends ParsedResult {

    public static final Asn1Type SERIALIZER = new Asn1Type(BooleanValue.class, 1) {
        @Override
        public ParsedResult decodeContent(BytesField bytesField) {
            return BooleanValue.fromBytes(bytesField.getBytes());
        }
    };
    public static final BooleanValue FALSE = new BooleanValue((byte) 0);
    public static final BooleanValue TRUE = new BooleanValue((byte) -1);
    public final byte value;
    /**
     * Only 0 and -1 map to the shared constants. For example, byte 5 gives a new instance that is
     * true but keeps 5, so encode writes 5 back.
     */
    public static BooleanValue valueOf(byte b) {
        return b == 0 ? FALSE : b == -1 ? TRUE : new BooleanValue(b);
    }

    public static BooleanValue read(DerInputStream2 stream) throws IOException {
        checkLength(stream.readLength());
        return valueOf((byte) stream.read());
    }
    public BooleanValue(byte b) {
        this.value = b;
    }
    public static BooleanValue decode2(byte[] contents) {
        checkLength(contents.length);
        return valueOf(contents[0]);
    }


    public static BooleanValue fromBytes(byte[] contents) {
        return decode2(contents);
    }

    /**
     * The content must be exactly one byte, so an empty array never reaches contents[0].
     */
    public static void checkLength(int length) {
        if (length != 1) {
            ArgumentChecks.fail("BOOLEAN value should have 1 byte in it");
        }
    }


    @Override
    public boolean equalsValue(ParsedResult result) {
        if (!(result instanceof BooleanValue)) {
            return false;
        }
        BooleanValue booleanValue = (BooleanValue) result;
        // Bytes 5 and -1 are equal values here because only their truth is compared.
        return booleanValue() == booleanValue.booleanValue();
    }

    @Override
    public void encode(DerWriter derWriter, boolean withTag) throws IOException {
        derWriter.writeTagged(withTag, 1, this.value);
    }

    @Override
    public boolean isConstructed() {
        return false;
    }

    public int hashCode() {
        return booleanValue() ? 1 : 0;
    }

    @Override
    public int encodedLength(boolean withTag) {
        return DerWriter.getEncodedLength(withTag, 1);
    }

    public boolean booleanValue() {
        return this.value != 0;
    }

    @Override
    public ParsedResult unwrap() {
        // Maps any true byte to the canonical TRUE instance, whose byte is -1.
        return booleanValue() ? TRUE : FALSE;
    }

    public String toString() {
        return booleanValue() ? "TRUE" : "FALSE";
    }
}
