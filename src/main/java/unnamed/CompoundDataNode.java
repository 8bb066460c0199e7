/*
 * Writes a sequence of wrapped values in DER form and caches the total encoded size of its
 * elements. encode, encodedLength and computeSize share cachedSize: whichever first needs the
 * length adds up each element's tagged encoded length and stores the sum, and later calls reuse
 * it. The byte-string, primitive bit-string and serializable views are built from the element
 * lists that the superclass supplies.
 */
package unnamed;

import java.io.IOException;

public class CompoundDataNode extends Reader2 {
    /**
     * Shared instance built by the no-argument constructor.
     */
    public static final CompoundDataNode EMPTY = new CompoundDataNode();
    /**
     * -1 means the size has not been computed yet; any value of zero or more is the stored sum of
     * all elements' tagged encoded lengths.
     */
    public int cachedSize = -1;

    public CompoundDataNode() {
    }

    public CompoundDataNode(ValueWrapper encodable) {
        super(encodable);
    }

    public CompoundDataNode(ValueWrapper first, ValueWrapper second) {
        super(first, second);
    }

    public CompoundDataNode(ProtoWriter2 v) {
        super(v);
    }

    public CompoundDataNode(ValueWrapper[] elements, boolean clone) {
        super(elements, clone);
    }

    @Override
    public Representation getRepresentation() {
        return ProtoConverter.toRepresentation(this);
    }

    @Override
    public void encode(EncodingOutput out, boolean withTag) throws IOException {
        // 48 is 0x30, the DER tag for a constructed SEQUENCE; it is written only when withTag is
        // true.
        out.writeOptionalTag(withTag, 48);
        DerStreamWriter subStream = out.getDERSubStream();
        int elementCount = this.elements.length;
        // Small sequences are unwrapped once and their total size cached
        if (this.cachedSize < 0 && elementCount <= 16) {
            // When no size is cached yet and there are at most 16 elements, each element is
            // unwrapped once and that result serves both the length sum and the body. For example,
            // elements of 5, 7 and 2 bytes give a length of 14.
            EncodableObject[] objects = new EncodableObject[elementCount];
            int totalSize = 0;
            for (int i = 0; i < elementCount; i++) {
                EncodableObject element = this.elements[i].getEncodable().unwrap();
                objects[i] = element;
                totalSize += element.encodedLength(true);
            }
            this.cachedSize = totalSize;
            // DER uses definite lengths, so the content length has to be written before any
            // element bytes.
            out.writeLengthValue(totalSize);
            for (int i = 0; i < elementCount; i++) {
                objects[i].encode(subStream, true);
            }
        } else {
            // This branch covers a cached size or more than 16 elements, and each element is
            // unwrapped again while it is written.
            out.writeLengthValue(computeSize());
            for (int i = 0; i < elementCount; i++) {
                this.elements[i].getEncodable().unwrap().encode(subStream, true);
            }
        }
    }

    @Override
    public ByteString4 toByteString() {
        return new ConcatenatedBytes(OctetStringValue.concatenateContents(getOctetStrings()));
    }

    @Override
    public int encodedLength(boolean withTag) {
        // The tag and length header are added around the content size from computeSize.
        return EncodingOutput.getEncodedLength(withTag, computeSize());
    }

    /**
     * Returns the cached size when there is one; otherwise it sums every element's tagged length
     * once and stores the result for later encode and encodedLength calls.
     */
    public final int computeSize() {
        int size = this.cachedSize;
        if (size < 0) {
            int elementCount = this.elements.length;
            size = 0;
            for (int i = 0; i < elementCount; i++) {
                size += this.elements[i].getEncodable().unwrap().encodedLength(true);
            }
            this.cachedSize = size;
        }
        return size;
    }

    @Override
    public Primitive asPrimitive() {
        return new BitString2(BitStringValue.concatenateContents(getPrimitives()), false);
    }

    @Override
    public EncodableObject unwrap() {
        return this;
    }

    @Override
    public EncodableObject normalize() {
        return this;
    }

    @Override
    public ElementSet toSerializable() {
        return new SerializableItemList(false, getEncodedElements());
    }
}
