/*
 * An ASN.1 tagged node whose content comes from the holder's value. Both its size and its encoding
 * depend on isExplicit. In explicit form the inner value is written with its own tag and is
 * preceded by a length. Otherwise the inner content is written directly under this node's tag.
 * computeSize and writeTo must follow the same rules, because the length written in explicit form
 * comes from computeSize.
 */
package unnamed;

import java.io.IOException;

public class SizedNode extends BaseNode {


    public SizedNode(boolean constructed, int tagNumber, SourceProvider holder) {
        super(constructed,tagNumber,holder);
    }

    public SizedNode(int tagClass, int tagNumber, int tagFormat, SourceProvider holder) {
        super(tagClass,tagNumber,tagFormat,holder);
    }


    @Override
    public Asn1Primitive resolve() {
        return this;
    }

    @Override
    public boolean isConstructed() {
        return this.isExplicit() || this.holder.getValue().unwrap().isConstructed();
    }

    @Override
    public Asn1Primitive unwrap() {
        return this;
    }

    @Override
    public Sequence createDecoder(Asn1Primitive primitive) {
        return new CompositeElement(primitive);
    }

    @Override
    public int computeSize(boolean explicit) {
        Asn1Primitive inner = this.holder.getValue().unwrap();
        boolean isExplicitForm = this.isExplicit();
        int contentSize = inner.computeSize(isExplicitForm);
        // Explicit form adds the size of the length field to the inner size. The outer tag length
        // is added only when the caller asks for it.
        int size = isExplicitForm ? contentSize + AsnWriter.lengthOfLength(contentSize) : contentSize;
        return size + (explicit ? AsnWriter.tagLength(this.tagNumber) : 0);
    }

    @Override
    public void writeTo(AsnWriter writer, boolean explicit) throws IOException {
        Asn1Primitive value = this.holder.getValue().unwrap();
        boolean isExplicitForm = this.isExplicit();
        if (explicit) {
            int tagClass = this.tagFlags;
            // Bit 5 (0x20) is the ASN.1 constructed flag. It is set when the node wraps an
            // explicitly tagged value or when the inner value is constructed.
            int tagFlags = (isExplicitForm || value.isConstructed()) ? tagClass | 1 << 5 : tagClass;
            writer.writeTag(true, tagFlags, this.tagNumber);
        }

        if (isExplicitForm) {
            writer.writeLength(value.computeSize(true));
        }

        // The inner value writes its own tag only in explicit form.
        value.writeTo(writer.getStream(), isExplicitForm);
    }


}
