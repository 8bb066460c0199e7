/*
 * Writes ASN.1 encodings to one shared OutputStream. Static helpers compute and emit identifier
 * and length octets. Instance methods combine an optional one-byte tag, a definite length and the
 * contents, or wrap nested elements in the indefinite-length form. Nested elements write
 * themselves by calling back through encode(this, withTag), so their bytes land in the same
 * stream. The create factories and getDerWriter/getDlWriter return a DerWriter, DlWriter or this
 * base writer over the same stream.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class Asn1Writer
{
    /**
     * Every write goes to this stream, and the writers returned by getDerWriter and getDlWriter
     * wrap this same stream.
     */
    public OutputStream out;

    public Asn1Writer(OutputStream os)
    {
        out = os;
    }
    
    /**
     * Returns how many bytes writeLength emits: one for values below 128, otherwise a prefix byte
     * plus the significant bytes. For example, 200 gives 2 and 300 gives 3 (0x82 0x01 0x2C).
     */
    public static int getLengthOfLength(int length)
    {
        if (length < 128)
        {
            return 1;
        }

        int count = 2;

        while ((length >>>= 8) != 0)
        {
            ++count;
        }

        return count;
    }

    /**
     * Matches the byte count of the static writeTag. Tag numbers below 31 fit in the identifier
     * byte. Each further 7 bits adds a byte, so 31 gives 2 and 200 gives 3.
     */
    public static int getTagNumberLength(int tagNo)
    {
        if (tagNo < 0x1F)
        {
            return 1;
        }

        int count = 2;

        while ((tagNo >>>= 7) != 0)
        {
            ++count;
        }

        return count;
    }

    public static void writeLength(OutputStream os, int length)
        throws IOException
    {
        if (length < 128)
        {
            os.write(length);
        }
        else
        {
            // Length bytes fill from the end so the most significant byte comes first, and five
            // slots hold up to four value bytes plus the prefix. For 300: buf[4]=0x2C,
            // buf[3]=0x01, pos becomes 3, the prefix 0x82 goes to buf[2], and three bytes are
            // written.
            byte[] buf = new byte[5];

            int pos = 5;

            do
            {
                buf[--pos] = (byte)(length);
                length >>>= 8;
            }
            while (length != 0);

            // Long form: a prefix byte carrying the count of length bytes that follow
            buf[pos - 1] = (byte)(0x80 | (5 - pos));

            os.write(buf, pos - 1, 6 - pos);
        }
    }

    public static void writeTag(OutputStream os, int flags, int tagNo)
        throws IOException
    {
        if (tagNo < 0x1F)
        {
            os.write(flags | tagNo);
            return;
        }

        // High-tag-number form: the last byte holds the low 7 bits without the continuation bit,
        // and each earlier byte carries 0x80. For tag 200 with flags 0xA0 the output is 0xBF 0x81
        // 0x48.
        byte[] buf = new byte[6];

        int pos = 5;
        buf[pos] = (byte)(tagNo & 0x7F);

        while (tagNo > 0x7F)
        {
            tagNo >>>= 7;
            buf[--pos] = (byte)(tagNo & 0x7F | 0x80);
        }

        buf[--pos] = (byte)(flags | 0x1F);

        os.write(buf, pos, 6 - pos);
    }

    public final void writeLengthValue(int length)
        throws IOException
    {
        writeLength(out, length);
    }

    public final void writeByte(int byteValue) throws IOException
    {
        out.write(byteValue);
    }

    public final void writeBytes(byte buf[], int off, int len) throws IOException
    {
        out.write(buf, off, len);
    }

    /**
     * These overloads share one order: an optional tag byte, the definite length of the contents,
     * then the contents. The flags or tag-number argument is written as that single byte.
     */
    public final void writeEncoded(boolean withTag, int flags, byte[] buf) throws IOException
    {
        this.writeOptionalTag(withTag, flags);
        this.writeLengthValue(buf.length);
        this.writeBytes(buf, 0, buf.length);
    }

    public final void writeEncoded(boolean withTag, int flags, byte[] buf, int off, int len) throws IOException
    {
        this.writeOptionalTag(withTag, flags);
        this.writeLengthValue(len);
        this.writeBytes(buf, off, len);
    }

    /**
     * The tail byte is counted in the length, so contentsLen + 1 is declared before the
     * contentsLen bytes and the tail are written.
     */
    public final void writeEncoded(boolean withTag, int tagNo, byte[] contentsOctets, int contentsOff, int contentsLen, byte tail) throws IOException
    {
        this.writeOptionalTag(withTag, tagNo);
        this.writeLengthValue(contentsLen + 1);
        this.writeBytes(contentsOctets, contentsOff, contentsLen);
        this.writeByte(tail);
    }

    public final void writeEncoded(boolean withTag, int tagNo, byte contentsOctet) throws IOException
    {
        this.writeOptionalTag(withTag, tagNo);
        this.writeLengthValue(1);
        this.writeByte(contentsOctet);
    }

    /**
     * Same as the tail form, except the extra counted byte is written before the contents.
     */
    public final void writeEncoded(boolean withTag, int tagNo, byte head, byte[] contentsOctets, int contentsOff, int contentsLen) throws IOException
    {
        this.writeOptionalTag(withTag, tagNo);
        this.writeLengthValue(contentsLen + 1);
        this.writeByte(head);
        this.writeBytes(contentsOctets, contentsOff, contentsLen);
    }

    public final void writeOptionalTag(boolean hasTag, int tag) throws IOException
    {
        if (hasTag)
        {
            this.writeByte(tag);
        }
    }

    /**
     * Unlike writeOptionalTag, this emits the full multi-byte identifier through the static
     * writeTag.
     */
    public final void writeTag(boolean hasTag, int tagClass, int tagNo) throws IOException
    {
        if (hasTag)
        {
            Asn1Writer.writeTag(out, tagClass, tagNo);
        }
    }

    /**
     * Counts the tag as one byte, matching writeOptionalTag. For example, tagged 300-byte contents
     * give 1 + 3 + 300 = 304.
     */
    public static int getEncodedLength(boolean withTag, int contentsLength)
    {
        return (withTag ? 1 : 0) + getLengthOfLength(contentsLength) + contentsLength;
    }

    /**
     * Each element is converted to its primitive form and written with its tag, in array order.
     */
    public void writeElements(Asn1Convertible[] elements)
        throws IOException
    {
        for (int i = 0, count = elements.length; i < count; ++i)
        {
            elements[i].toPrimitive().encode(this, true);
        }
    }

    // Indefinite-length form: 0x80 length marker, the elements, then two end-of-contents bytes
    public final void writeIndefiniteLength(boolean withTag, int tag, Asn1Convertible[] elements) throws IOException
    {
        this.writeOptionalTag(withTag, tag);
        this.writeByte(128);
        this.writeElements(elements);
        this.writeByte(0);
        this.writeByte(0);
    }

    public void encodeObject(Asn1Element primitive, boolean withTag) throws IOException
    {
        primitive.encode(this, withTag);
    }

    public void encodeObjects(Asn1Element[] primitives)
        throws IOException
    {
        for (Asn1Element primitive : primitives)
        {
            primitive.encode(this, true);
        }
    }

    public DlWriter getDlWriter()
    {
        return new DlWriter(out);
    }

    public DerWriter getDerWriter()
    {
        return new DerWriter(out);
    }

    // Hook for subclasses; does nothing here
    public void flushInternal()
    {
    }

    /**
     * Matching is case-sensitive, and any name other than "DER" or "DL" yields the base writer. A
     * null name throws NullPointerException from equals.
     */
    public static Asn1Writer create(OutputStream out, String encoding)
    {
        if (encoding.equals("DER"))
        {
            return new DerWriter(out);
        }
        else if (encoding.equals("DL"))
        {
            return new DlWriter(out);
        }
        else
        {
            return new Asn1Writer(out);
        }
    }

    public static Asn1Writer create(OutputStream out)
    {
        return new Asn1Writer(out);
    }
}
