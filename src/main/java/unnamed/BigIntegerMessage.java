/*
 * Represents an ASN.1 INTEGER as a BigInteger, with a nested decoder that builds one from content
 * bytes and a nested encoder that writes them out. The decoder also hands the bytes it read to the
 * superclass constructor. The encoder fills valueBytes on first use, so sizeOf and encode work
 * from the same array.
 */
package unnamed;

import java.io.IOException;
import java.math.BigInteger;

public class BigIntegerMessage extends Asn1Object<BigInteger> {
    public final BigInteger value;

    public BigIntegerMessage(BigInteger value) {
        super(Asn1Tag.INTEGER);
        this.value = value;
    }

    @Override
    public BigInteger getValue() {
        return this.value;
    }

    public BigIntegerMessage(BigInteger value, byte[] encoded) {
        super(Asn1Tag.INTEGER, encoded);
        this.value = value;
    }

    public static class BigIntegerDeserializer extends TypedDecoder<BigIntegerMessage> {
        public BigIntegerDeserializer(Asn1Decoder decoder) {
            super(decoder);
        }

        @Override
        public BigIntegerMessage decode(Asn1Tag<BigIntegerMessage> tag, byte[] bArr) {
            // new BigInteger(byte[]) reads big-endian two's complement, so {0x00, 0x80} gives 128
            // and {0x80} gives -128; an empty array throws NumberFormatException.
            return new BigIntegerMessage(new BigInteger(bArr), bArr);
        }
    }

    public static class BigIntegerSerializer extends TypedEncoder<BigIntegerMessage> {
        public BigIntegerSerializer(Asn1Encoder encoder) {
            super(encoder);
        }

        @Override
        public void encode(BigIntegerMessage bigIntegerMessage, DerOutputStream derOutputStream) throws IOException {
            // The bytes are derived once and then reused, which is safe because value is final.
            if (bigIntegerMessage.valueBytes == null) {
                computeBytes(bigIntegerMessage);
            }
            derOutputStream.write(bigIntegerMessage.valueBytes);
        }

        @Override
        public int sizeOf(BigIntegerMessage bigIntegerMessage) {
            // Shares the cached array with encode, so the size reported here equals the number of
            // bytes encode writes.
            if (bigIntegerMessage.valueBytes == null) {
                computeBytes(bigIntegerMessage);
            }
            return bigIntegerMessage.valueBytes.length;
        }

        public final void computeBytes(BigIntegerMessage bigIntegerMessage) {
            // toByteArray gives the minimal two's-complement form: 128 yields {0x00, 0x80}, and 0
            // yields {0x00}.
            bigIntegerMessage.valueBytes = bigIntegerMessage.value.toByteArray();
        }
    }
}
