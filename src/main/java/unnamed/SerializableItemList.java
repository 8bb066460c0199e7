/*
 * Encodes a list of elements as a tagged, definite-length structure, writing the total content
 * length before the contents. That length is the sum of the encoded lengths of the elements after
 * canonicalize and normalize. It is cached in memoizedSize, so the elements must not change once
 * it has been computed.
 */
package unnamed;

import java.io.IOException;

public class SerializableItemList extends AlgorithmIdentifier
{

    /**
     * -1 marks the length as not yet computed.
     */
    public int memoizedSize = -1;

    public SerializableItemList()
    {
    }

    public SerializableItemList(ProtoWriter2 writer)
    {
        super(writer, false);
    }

    public SerializableItemList(boolean canonicalize, ValueWrapper[] elements)
    {
        super(canonicalize, elements);
    }

    public SerializableItemList(ValueWrapper[] elements, ValueWrapper[] otherElements)
    {
        super(elements, otherElements);
    }

    private int computeMemoizedSize()
    {
        if (memoizedSize >= 0)
        {
            return memoizedSize;
        }

        int byteLength = 0;
        int length = elements.length;
        for (int i = 0; i < length; i++)
        {
            EncodableObject object = elements[i].canonicalize().normalize();
            byteLength += object.encodedLength(true);
        }

        return memoizedSize = byteLength;
    }

    @Override
    public void writeTo(ASN1OutputStream output, boolean withTag)
        throws IOException
    {
        output.writeOptionalTag(withTag, 0x31);

        ASN1OutputStream dlOut = output.getDLSubStream();
        int length = elements.length;

        // On a first write of at most 16 elements, each element is normalized once and reused for
        // both the length and the encoding. For example, element lengths of 5, 7 and 4 write a
        // length of 16 and cache it.
        if (memoizedSize < 0 && length <= 16)
        {
            EncodableObject[] objects = new EncodableObject[length];

            int totalEncodedLength = 0;

            for (int i = 0; i < length; i++)
            {
                EncodableObject object = elements[i].canonicalize().normalize();
                totalEncodedLength += object.encodedLength(true);
                objects[i] = object;
            }

            memoizedSize = totalEncodedLength;

            output.writeLengthValue(totalEncodedLength);

            for (int i = 0; i < length; i++)
            {
                dlOut.encodeObject(objects[i], true);
            }
        }
        else
        {
            // Otherwise the cached or freshly computed length is written, and the elements are
            // encoded canonicalized but not normalized.
            output.writeLengthValue(computeMemoizedSize());

            for (int i = 0; i < length; i++)
            {
                dlOut.encodeObject(elements[i].canonicalize(), true);
            }
        }
    }

    @Override
    public int encodedLength(boolean isExplicit)
    {
        // Passes the cached content length to getEncodedLength together with isExplicit.
        return ASN1OutputStream.getEncodedLength(isExplicit, computeMemoizedSize());
    }

    @Override
    public EncodableObject normalize()
    {
        return this;
    }

}
