/*
 * ASN.1 tagged object that encodes its base object under its own tag. In explicit form the inner
 * object is nested with its own tag and a length prefix. In implicit form it is written directly
 * under this tag. encode and encodedLength must agree: both unwrap the base, and both add the
 * length prefix only in explicit form.
 */
package unnamed;

import java.io.IOException;

public class WritableBlock
    extends FieldDescriptorBase
{
    public WritableBlock(int tagClass, int tagNo, int baseTag,
                         ValueWrapper object)
     {
        super(tagClass, tagNo, baseTag, object);
    }

    public WritableBlock(boolean constructed, int tagNo, ValueWrapper object)
    {
        super(constructed, tagNo, object);
    }

    @Override
    public void encode(TagOutputStream out, boolean hasTag)
        throws IOException
    {
        EncodableObject dlObj = baseObject.toEncodable().unwrap();

        boolean important = this.isExplicit();

        if (hasTag)
        {
            int flags = this.tagClass;

            if (important || dlObj.isConstructed())
            {
                // 0x20 is the constructed bit of the tag octet; explicit tagging always wraps a
                // whole encoding, so it is always constructed.
                flags |= 0x20;
            }

            out.writeTagConditional(true, flags, this.tagNo);
        }

        if (important)   // explicit form: write the inner object's length first
        {
            out.writeLengthValue(dlObj.encodedLength(true));
        }

        // The inner object writes its own tag only in explicit form; in implicit form this
        // object's tag stands in its place.
        dlObj.encode(out.getDERSubStream(), important);
    }

    @Override
    public boolean isConstructed() {
        // Explicit tags are constructed whatever the inner object is, while implicit ones take the
        // inner object's form.
        return isExplicit() ||
                baseObject.toEncodable()
                .unwrap().isConstructed();
    }

    @Override
    public int encodedLength(boolean withTag) {
        EncodableObject dlObj = baseObject.toEncodable().unwrap();

        boolean displayed = isExplicit();

        int flag = dlObj.encodedLength(displayed);

        // In explicit form the inner length is increased by its length-of-length, and the
        // tag-number length is added only when withTag is true.
        return (displayed ? flag + TagOutputStream.getLengthOfLength(flag) : flag)
                + (withTag ?
                TagOutputStream.getTagNumberLength(tagNo) : 0);

    }

    @Override
    public AbstractLabelMapper createCodec(EncodableObject base) {
        return new CompoundDataNode(base);
    }

    @Override
    public EncodableObject unwrap() {
        // This object is already in encodable form, so unwrap returns itself.
        return this;
    }

    @Override
    public EncodableObject getSelf2() {
        return this;
    }
}
