/*
 * Encodes an ASN.1 GeneralizedTime value, tag 24, in a normalized UTC form. normalizeToUtc
 * rewrites values ending in Z so that they carry minutes and seconds and no trailing zeros in the
 * fraction. encode and encodedLength both call it, so the length reported matches the bytes
 * written.
 */
package unnamed;

import java.io.IOException;

public class GeneralizedTimeValue
        extends TimeValue {
    public GeneralizedTimeValue(final byte[] bytes) {
        super(bytes);
    }

    
    public final byte[] normalizeToUtc() {
        final byte[] tmp = this.value;
        // Only values ending in Z are rewritten; any other ending returns value unchanged.
        if (tmp[tmp.length - 1] == 'Z') {
            if (!hasMinutes()) {
                // Without minutes, the final Z is replaced by 0000Z, so ...12Z becomes ...120000Z,
                // four bytes longer.
                final byte[] overlapped = new byte[tmp.length + 4];
                System.arraycopy(tmp, 0, overlapped, 0, tmp.length - 1);
                System.arraycopy(StringBytes.toBytes("0000Z"), 0, overlapped, this.value.length - 1, 5);
                return overlapped;
            } else if (!hasSeconds()) {
                // Without seconds, the final Z is replaced by 00Z, so ...1230Z becomes ...123000Z.
                final byte[] overlapped = new byte[tmp.length + 2];
                System.arraycopy(tmp, 0, overlapped, 0, tmp.length - 1);
                System.arraycopy(StringBytes.toBytes("00Z"), 0, overlapped, this.value.length - 1, 3);
                return overlapped;
            } else if (hasFractionalSeconds()) {
                // Drop trailing zeros of the fraction, and the dot if nothing is left
                int index = tmp.length - 2;
                // index starts on the byte just before Z and walks back over zeros; for ...45.500Z
                // it stops on the 5.
                while (index > 0 && this.value[index] == '0') {
                    index--;
                }
                // For ...45.000Z index lands on the dot, so the dot is dropped as well and the
                // result is ...45Z. Otherwise ...45.500Z keeps the bytes through index and becomes
                // ...45.5Z.
                if (this.value[index] == '.') {
                    final byte[] overlapped = new byte[index + 1];
                    System.arraycopy(this.value, 0, overlapped, 0, index);
                    overlapped[index] = 'Z';
                    return overlapped;
                } else {
                    final byte[] overlapped = new byte[index + 2];
                    System.arraycopy(this.value, 0, overlapped, 0, index + 1);
                    overlapped[index + 1] = 'Z';
                    return overlapped;
                }
            }
        }

        // Also returned for Z values that have minutes and seconds and no fraction.
        return this.value;
    }

    @Override
    public void encode(final ASN1OutputStream out, final boolean withTag)

            throws IOException {
        out.writeEncoded(withTag, 24, normalizeToUtc());
    }

    @Override
    public int encodedLength(boolean withTag)

    {
        // Calls normalizeToUtc again so the length agrees with what encode writes.
        return ASN1OutputStream.getEncodedLength(withTag, normalizeToUtc().length);
    }


    @Override
    public EncodableObject normalize() {
        return this;
    }


    @Override
    public EncodableObject unwrap() {
        return this;
    }
}
