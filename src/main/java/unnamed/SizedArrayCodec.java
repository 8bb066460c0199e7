package unnamed;

import java.io.IOException;

/**
 * DER SEQUENCE whose encoded content length is cached in cachedSize. -1 means not yet computed,
 * and nothing here resets it after the first computation.
 */
public class SizedArrayCodec extends Sequence {

    public static final SizedArrayCodec INSTANCE = new SizedArrayCodec();

    public int cachedSize = -1;

    public SizedArrayCodec() {
        super();
    }

    public SizedArrayCodec(SourceProvider el) {
        super(el);
    }

    public SizedArrayCodec(SourceProvider[] e, boolean copy) {
        super(e, copy);
    }

    public SizedArrayCodec(ElementList list) {
        super(list);
    }

    /**
     * Sums the canonical encoded length, tag included, of every element. An empty sequence gives
     * 0.
     */
    private int computeSize() {
        if (cachedSize < 0) {
            int length = 0;

            for (SourceProvider element : elements) {
                length += element.getSource().toCanonical().encodedLength(true);
            }

            cachedSize = length;
            return length;
        } else {
            return cachedSize;
        }
    }

    @Override
    public void writeTo(AsnWriter out, boolean withTag) throws IOException {
        // 48: constructed SEQUENCE tag
        out.writeTag(withTag, 48);
        AsnWriter vout = out.getValueWriter();
        int count = elements.length;

        // With no cached length and at most 16 elements, each element is converted once. The
        // converted results are used both for measuring and for writing.
        if (cachedSize < 0 && count <= 16) {
            //we don't have a cached size and the count of items in the sequence is fair
            Asn1Primitive[] asn1 = new Asn1Primitive[count];
            int totalLength = 0;

            // convert each item to a DER-conforming ASN.1 primitive
            // and calculate the total encoded length
            for (int index = 0; index < count; ++index) {
                asn1[index] = elements[index].getSource().toCanonical();
                totalLength += asn1[index].encodedLength(true);
            }

            // cached the total encoded length of all items
            cachedSize = totalLength;

            // write the total length and each item to the output
            out.writeLength(totalLength);
            for (int index = 0; index < count; ++index) {
                vout.writeElement(asn1[index], true);
            }
        } else {
            // we have a cached size or the count of the items is big
            // write the value length first
            out.writeLength(computeSize());

            // write each item to the output
            for (int index = 0; index < count; ++index) {
                vout.writeElement(elements[index].getSource(), true);
            }
        }
    }

    @Override
    public Encoder getFieldsCodec() {
        return new RawBuffer(ByteUtils.copyOf(getBytes()), false);
    }

    @Override
    public RequestChain getUnknownFields() {
        return RequestChains.create(this);
    }

    /**
     * Tag and length header plus the cached content length.
     */
    @Override
    public int getSerializedSize(boolean withTag) {
        return AsnWriter.sizeOf(withTag, computeSize());
    }

    @Override
    public Builder getBuilder() {
        return new ByteArrayValue2(ComposedBytes.concatenate(getChunks()));
    }

    @Override
    public Asn1Primitive getCodec() {
        return this;
    }

    @Override
    public Asn1Set getReader() {
        return new Asn1SetReader(false, getElementReader());
    }
}
