/*
 * Base64-style encoder that takes a caller-supplied 64-character table and pad characters. It
 * appends encoded text to a StringBuilder. Full 3-byte groups are encoded inline as four table
 * lookups. A shorter tail goes through a generic bit loop that uses the alphabet's bitsPerChar and
 * mask, then pads up to bytesPerBlock when padding is set.
 */
package unnamed;

import java.io.IOException;

public final class CustomBase64Encoder extends Base64Encoder {
    public CustomBase64Encoder(String characterTable, String padChars) {
        super(new Alphabet(characterTable, padChars.toCharArray()), '=');
        // The inline loop below indexes the table with 6-bit values, so any table size other than
        // 64 is rejected here.
        if (this.alphabet.table.length != 64) {
            Preconditions9.fail();
            throw null;
        }
    }

    public final void encodeInto(StringBuilder dest, byte[] data, int count) throws IOException {
        RangeChecks.checkRange(0, count, (int) data.length);
        int pos = 0;
        int remaining = count;
        // Each pass packs three bytes into a 24-bit chunk, big-endian. For example, bytes 1, 2, 3
        // give 0x010203, whose first 6-bit index is 0x010203 >>> 18 = 0.
        while (remaining >= 3) {
            int secondPos = pos + 1;
            int grp = (data[pos] & 255) << 16;
            int thirdPos = secondPos + 1;
            int chunk = ((data[secondPos] & 255) << 8) | grp | (data[thirdPos] & 255);
            dest.append(this.alphabet.table[chunk >>> 18]);
            // 262143 is 2^18-1 and 4095 is 2^12-1; each keeps the low bits before the shift, which
            // picks out the next 6-bit field.
            dest.append(this.alphabet.table[((chunk & 262143) >>> 12) & 63]);
            dest.append(this.alphabet.table[((chunk & 4095) >>> 6) & 63]);
            dest.append(this.alphabet.table[chunk & 63]);
            remaining -= 3;
            pos = thirdPos + 1;
        }
        // Only 1 or 2 bytes can remain here, because the loop above consumes every full group of
        // three.
        if (pos < count) {
            int maxLen = count - pos;
            RangeChecks.checkRange(pos, pos + maxLen, (int) data.length);
            if (maxLen <= this.alphabet.bytesPerBlock) {
                long inBuff = 0;
                for (int i = 0; i < maxLen; i++) {
                    inBuff = ((inBuff | (((long) data[pos + i]) & 255)) << 8) & (-1);
                }
                // ix is the shift that exposes the first character's bits. For example, with 6-bit
                // characters and one byte left, ix is 16-6=10, and two characters come out
                // (bitsWritten 0 then 6); padding then adds two more until 24 bits if
                // bytesPerBlock is 3.
                int ix = ((maxLen + 1) << 3) - this.alphabet.bitsPerChar;
                int bitsWritten = 0;
                while (bitsWritten < (maxLen << 3)) {
                    dest.append(this.alphabet.table[((int) (inBuff >>> (ix - bitsWritten))) & this.alphabet.mask]);
                    bitsWritten += this.alphabet.bitsPerChar;
                }
                if (padding != null) {
                    while (bitsWritten < (this.alphabet.bytesPerBlock << 3)) {
                        dest.append(padding.charValue());
                        bitsWritten += this.alphabet.bitsPerChar;
                    }
                    return;
                }
                return;
            }
            Preconditions9.fail();
        }
    }
}
