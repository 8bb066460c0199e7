/*
 * ASN.1 tagged object that encodes its wrapped primitive under either explicit or implicit
 * tagging. Explicit tagging writes the inner encoding, tag included, between a 0x80
 * indefinite-length octet and two zero end-of-contents octets; implicit tagging writes the inner
 * value without its own tag. encodedLength mirrors encode byte for byte, so the two must change
 * together.
 */
package unnamed;

import java.io.IOException;

public class CompoundBlock extends TaggedBlock {

    public CompoundBlock(int parentLength, int headerLength, int tag, SourceProvider sp) {
        super(parentLength, headerLength, tag, sp);
    }

    @Override
    public void encode(AsnWriter asnWriter, boolean forceExplicit) throws IOException {
        Asn1Primitive r = source.toPrimitive();
        boolean explicit = isExplicit();

        if (forceExplicit) {
            int tagClass = this.tagClass;
            // 0x20 is the constructed bit; an explicit tag always carries it because it wraps a
            // full inner encoding.
            asnWriter.writeIdentifier(true, explicit || r.isConstructed() ? tagClass | 0x20 : tagClass, this.tagNo);
        }
        if (explicit) {
            // indefinite length, closed by two zero octets
            asnWriter.write(128);
            r.encode(asnWriter, true);
            asnWriter.write(0);
            asnWriter.write(0);
        } else {
            r.encode(asnWriter, false);
        }
    }

    @Override
    public boolean isConstructed() {
        if (isExplicit()) return true;
        return source.toPrimitive().isConstructed();
    }

    @Override
    public AsnSequence createDescriptor(Asn1Primitive result) {
        return new Filter2(result);
    }


    @Override
    public int encodedLength(boolean forceExplicit) {
        Asn1Primitive r = source.toPrimitive();
        boolean isConstructed = isExplicit();
        int total = r.encodedLength(isConstructed);
        if (isConstructed) {
            // One 0x80 length octet plus the two closing zero octets: 1 + 2 = 3.
            total += 3;
        }
        if (forceExplicit) {
            // Counts the identifier only when encode would write it.
            total += AsnWriter.getIdentifierLength(tagNo);
        }
        return total;
    }
}
