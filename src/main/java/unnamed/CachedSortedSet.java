/*
 * Encodes a DER set from element sources and stores the summed encoded length of its elements in
 * cachedSize, where -1 means not yet computed. The sorted-only constructor reports a failure
 * through Failures.fail unless the caller says the input is sorted. Both computeSize and encode
 * fill cachedSize, and encodedLength and the length prefix written by encode depend on it. The
 * stored length is therefore only valid while the elements stay unchanged.
 */
package unnamed;

import java.io.IOException;

/**
 * DER set that requires its elements to be sorted and caches the length
 * of its encoded contents.
 */
public class CachedSortedSet
    extends Asn1Set
{
    /**
     * -1 until the content length is first computed; any negative value makes computeSize sum the
     * elements again.
     */
    public int cachedSize = -1;

    /**
     * create an empty set
     */
    public CachedSortedSet()
    {

    }

    /**
     * @param isSorted true if the array passed in is sorted, false otherwise.
     * @param elementSource the set of objects making up the set.
     */
    public CachedSortedSet(boolean isSorted, final SourceProvider[] elementSource)
    {
        super(requireSorted(isSorted), elementSource);
    }

    public static boolean requireSorted(boolean isSorted)
    {
        if (!isSorted)
        {
            Failures.fail("DERSet elements should always be in sorted order");
        }
        return isSorted;
    }

    private int computeSize()
    {
        int size = cachedSize;
        if (size < 0)
        {
            size = 0;
            int count = elements.length;

            for (int i = 0; i < count; ++i)
            {
                WireValue p = elements[i].getSource().toDer();
                size += p.encodedLength(true);
            }
            cachedSize = size;
        }
        return size;
    }

    @Override
    public void encode(ValueWriter out, boolean withTag) throws IOException
    {
        // constructed SET tag
        int tag = 49;
        out.writeTag(withTag, tag);

        DerStreamWriter derOut = out.getDerOutput();
        int count = elements.length;

        // On the first encode of at most 16 elements, each element is converted once and reused
        // for both the length sum and the writes. Otherwise computeSize supplies the length and
        // each element is converted again while writing.
        if (cachedSize < 0 && count <= 16)
        {
            WireValue[] derValues = new WireValue[count];

            int totalSize = 0;
            for (int i = 0; i < count; ++i)
            {
                totalSize += (derValues[i] = elements[i].getSource().toDer()).encodedLength(true);
            }

            cachedSize = totalSize;

            out.writeLength(totalSize);
            for (int i = 0; i < count; ++i)
            {
                derValues[i].encode(derOut, true);
            }
        }
        else
        {
            out.writeLength(computeSize());
            for (int i = 0; i < count; ++i)
            {
                WireValue p = elements[i].getSource().toDer();
                p.encode(derOut, true);
            }
        }
    }

    @Override
    public int encodedLength(boolean withTag)
    {
        return ValueWriter.lengthOf(withTag, computeSize());
    }

    @Override
    public WireValue toCanonical()
    {
        return this;
    }

    @Override
    public WireValue toDer()
    {
        // When the inherited sortedCache is non-null, this instance serves as its own DER form;
        // otherwise the superclass decides.
        if (sortedCache != null)
        {
            return this;
        }
        return super.toDer();
    }
}
