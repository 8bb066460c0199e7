/*
 * Represents an ASN.1 OBJECT IDENTIFIER as its dotted string and converts it to and from BER
 * content bytes. Encoder builds the bytes on first use and caches them in encodedBytes, so encode
 * and getEncodedLength agree and later calls skip the work. Decoder keeps the raw bytes it parsed,
 * so a decoded value re-encodes to exactly its input.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.util.StringTokenizer;

/**
 * ASN.1 Object Identifier is represented in Java as a String
 */

public class ObjectIdentifier extends Asn1Value<String> {
    public ObjectIdentifier(String oid) {
        super(Asn1Tag.UNIVERSAL_OBJECT_IDENTIFIER);
        this.oid = oid;
    }

    public ObjectIdentifier(byte[] encodedValue, String oid) {
        super(Asn1Tag.UNIVERSAL_OBJECT_IDENTIFIER, encodedValue);
        this.oid = oid;
    }

    public String oid;

    @Override
    public String getValue() {
        return oid;
    }

    private static String getOidString(ObjectIdentifier oid) {
        return oid.oid;
    }

    public static class Encoder extends Codec<ObjectIdentifier> {
        public Encoder(Marker4 marker) {
            super(marker);
        }

        @Override
        public void encode(ObjectIdentifier value, TagWriter writer) throws IOException {
            if (value.encodedBytes == null) {
                encodeOid(value);
            }
            writer.write(value.encodedBytes);
        }

        @Override
        public int getEncodedLength(ObjectIdentifier value) {
            if (value.encodedBytes == null) {
                encodeOid(value);
            }
            return value.encodedBytes.length;
        }

        public final void encodeOid(ObjectIdentifier value) {
            String oid = getOidString(value);
            ByteArrayOutputStream os = new ByteArrayOutputStream();

            StringTokenizer oidToken = new StringTokenizer(oid, ".");
            // The first two arcs share one byte as first*40+second, e.g. 1.2 gives 42 (0x2A); an
            // oid with fewer than two arcs makes nextToken throw NoSuchElementException.
            os.write(Integer.parseInt(oidToken.nextToken()) * 40 + Integer.parseInt(oidToken.nextToken()));
            while (oidToken.hasMoreTokens()) {
                // BigInteger lets an arc exceed the long range.
                BigInteger subOid = new BigInteger(oidToken.nextToken());
                // Arcs 0 to 126 take one byte as is; 127 takes the general path, which also yields
                // the single byte 0x7F.
                if (subOid.intValue() >= 0 && subOid.intValue() < 127) {
                    // The first byte of subOid is < 0x7F so shortest OID form is sufficient
                    os.write(subOid.intValue());
                    continue;
                }
                // Byte count is bitLength/7 rounded up: 840 has 10 bits, so 2 bytes.
                int length = (subOid.bitLength() / 7) + (subOid.bitLength() % 7 > 0 ? 1 : 0);
                for (int i = length - 1; i >= 0; i--) {
                    // Emits 7-bit groups most significant first, setting 0x80 on all but the last:
                    // 840 becomes 0x86 0x48 (6*128+72).
                    int b = subOid.shiftRight(i * 7).byteValue() & 0x7F;
                    if (i > 0) {
                        b = b | 0x80;
                    }
                    os.write(b);
                }
            }

            value.encodedBytes = os.toByteArray();
        }
    }

    public static class Decoder extends Reader4<ObjectIdentifier> {
        public Decoder(Owner2 owner2) {
            super(owner2);
        }

        @Override
        public ObjectIdentifier decode(Asn1Tag<ObjectIdentifier> tag, byte[] value) {
            Preconditions4.checkArgument(value.length > 0,
                    "An ASN.1 OBJECT IDENTIFIER should have at least a one byte value");
            ByteArrayInputStream data = new ByteArrayInputStream(value);
            StringBuilder decodedOid = new StringBuilder();
            int first = data.read();
            // A first byte below 80 splits into first/40 and first%40 (42 gives 1.2); from 80 on
            // the first arc is 2 and the rest goes to the second, e.g. 100 gives 2.20.
            decodedOid.append(first < 80 ? first / 40 : 2);
            decodedOid.append('.');
            decodedOid.append(first < 80 ? first % 40 : first - 80);
            while (data.available() > 0) {
                int b1 = data.read();
                if (b1 <= 0x7F) {
                    // The first byte of subOid is <= 0x7F so shortest OID form is sufficient
                    decodedOid.append('.');
                    decodedOid.append((b1));
                    continue;
                }
                // A byte with 0x80 set starts a multi-byte arc: its low 7 bits are shifted left by
                // 7 for each following byte until one below 0x80 ends it, e.g. 0x86 0x48 gives
                // 840.
                BigInteger subOid = BigInteger.valueOf(b1 & 0x7F);
                while (true) {
                    int b = data.read();
                    subOid = subOid.shiftLeft(7).add(BigInteger.valueOf(b & 0x7F));
                    if (!(b > 0x7F)) {
                        break;
                    }
                }
                decodedOid.append('.');
                decodedOid.append(subOid);
            }

            return new ObjectIdentifier(value, decodedOid.toString());
        }
    }
}
