/*
 * Represents an ASN.1 sequence of elements that encodes itself, caching the total encoded length
 * of its elements in cachedSize. computeSize and encode both fill that cache, and encodedLength
 * builds on computeSize, so the elements are summed once per instance. Each element is converted
 * with toPrimitive().toDer() before it is measured or written.
 */
package unnamed;

import java.io.IOException;

public class CompositeElement extends AsnSequence {
    public static final CompositeElement INSTANCE = new CompositeElement();

    /**
     * -1 means not yet computed; any non-negative value is reused as the content length without
     * looking at the elements again.
     */
    public int cachedSize = -1;

    public CompositeElement() {
    }

    public CompositeElement(SourceProvider entryA) {
        super(entryA);
    }

    public CompositeElement(SourceProvider primary, SourceProvider extra) {
        super(primary, extra);
    }

    public CompositeElement(ElementList append) {
        super(append);
    }

    public CompositeElement(SourceProvider[] items, boolean copyElements) {
        super(items, copyElements);
    }

    /**
     * Sums encodedLength(true) of each element's DER form, so each element's own tag and length
     * bytes are counted. Elements measuring 3, 5 and 2 give 10, which is stored and returned on
     * later calls.
     */
    public final int computeSize() {
        int total = cachedSize;
        if (total < 0) {
            SourceProvider[] provList = this.elements;
            int len = provList.length;

            int acc = 0;
            for (int i = 0; i < len; ++i) {
                SourceProvider prov = provList[i];
                Asn1Primitive nested = prov.toPrimitive().toDer();

                acc += nested.encodedLength(true);
            }

            total = acc;
            cachedSize = acc;
        }

        return total;
    }

    @Override
    public void encode(AsnWriter out, boolean withTag) throws IOException {
        out.writeTag(withTag, 48);
        DerStreamWriter sub = out.subWriter();
        int len = this.elements.length;
        int size = cachedSize;

        // Small sequences keep the converted elements so they are only converted once.
        if (size < 0 && len <= 16) {
            Asn1Primitive[] encodables = new Asn1Primitive[len];
            int totalLen = 0;

            for (int i = 0; i < len; ++i) {
                SourceProvider nested = this.elements[i];
                Asn1Primitive primitive = nested.toPrimitive().toDer();
                encodables[i] = primitive;
                totalLen += primitive.encodedLength(true);
            }

            cachedSize = totalLen;
            out.writeLength(totalLen);

            for (int j = 0; j < len; ++j) {
                Asn1Primitive primitive = encodables[j];
                primitive.encode(sub, true);
            }
        } else {
            // Reached when the size is already cached or there are more than 16 elements; each
            // element is converted here, and also inside computeSize when the size was not yet
            // cached.
            int contentLength = this.computeSize();
            out.writeLength(contentLength);

            for (int j = 0; j < len; ++j) {
                SourceProvider nested = this.elements[j];
                Asn1Primitive primitive = nested.toPrimitive().toDer();
                primitive.encode(sub, true);
            }
        }

    }

    @Override
    public Asn1Object toAsn1Object() {
        return new PaddedBitString(BitStringJoiner.join(this.bitStringParts()), false);
    }

    @Override
    public ClauseNode toClauseNode() {
        return ClauseBuilder.create(this);
    }

    @Override
    public int encodedLength(boolean isExplicit) {
        return AsnWriter.totalLength(isExplicit, this.computeSize());
    }

    @Override
    public ByteSource getBytes() {
        return new ByteArrayValue2(ComposedBytes.concatenate(this.byteParts()));
    }

    /**
     * The instance is already its own canonical and DER form, so both conversions return it
     * unchanged.
     */
    @Override
    public Asn1Primitive toCanonical() {
        return this;
    }

    @Override
    public Asn1Primitive toDer() {
        return this;
    }

    @Override
    public Asn1Set toAsn1Set() {
        return new ElementSet(false, this.elementArray());
    }
}
