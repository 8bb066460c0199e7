/*
 * Wire value made from a digest, object id, value, size and extra, or from a Sequence, and turned
 * back into a sequence by toBuilder.
 */
package unnamed;

public class RequestChain extends BaseChain {

    public RequestChain(Digest2 digest, ObjectId objectId, WireValue value, int size, WireValue extra) {
        super(digest, objectId, value, size, extra);
    }

    public static RequestChain create(Sequence builder) {
        return new RequestChain(builder);
    }

    @Override
    public WireValue getAsDirect() {
        return this;
    }

    public RequestChain(Sequence builder) {
        super(builder);
    }

    /**
     * Adds only the non-null digest, object id and value, in that order, the value in its direct
     * form, then always a SizeSpec whose first flag is set when size is 0. So the list holds one
     * to four elements, matching its initial capacity.
     */
    @Override
    public Sequence toBuilder() {
        ElementList elements = new ElementList(4);
        Digest2 digest2 = this.digest;
        if (digest2 != null) {
            elements.add(digest2);
        }
        ObjectId objectId2 = this.objectId;
        if (objectId2 != null) {
            elements.add(objectId2);
        }
        WireValue wireValue = this.value;
        if (wireValue != null) {
            elements.add(wireValue.getAsDirect());
        }
        elements.add(new SizeSpec(this.size == 0, this.size, this.extra));
        return new SizedArrayCodec(elements);
    }
}
