package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Base class for objects that can be read from and written to an encoded stream.
 */
public abstract class EncodableObject
    extends BaseMessage
{
    /**
     * Decodes a single object from the given bytes; trailing data is rejected.
     */
    public static EncodableObject decode(
        byte[]  data)
    {
        // Any throwable from the block below, including the checked IOException, is rethrown
        // unchanged through rethrow, so callers get it without a declared throws clause.
        try
        {
            DerInputStream din = new DerInputStream(data);

            EncodableObject ret = null;
            try
            {
                // A ClassCastException while reading is turned into an IOException that keeps the
                // original as its cause.
                ret = din.readObject();
            }
            catch (ClassCastException e)
            {
                throw ExceptionFactory.createIOException("cannot recognise object in stream", e);
            }

            // Input must hold exactly one object, so concatenated objects or trailing bytes make
            // the whole decode fail.
            if (din.available() != 0)
            {
                throw new IOException("Extra data detected in stream");
            }

            return ret;
        }
        catch (Throwable t)
        {
            // rethrow never returns; writing throw lets the method end without a return value.
            throw rethrow(t);
        }
    }

    @Override
    public final EncodableObject canonicalize()
    {
        return this;
    }

    /**
     * Return true if this object and the other are equivalent.
     * @param  other the object we are testing against.
     */
    public abstract boolean equalsValue(EncodableObject other);

    public abstract void encode(
        EncodingOutputStream out,
        boolean              withTagging)
        throws IOException;

    public abstract boolean isConstructed();

    @Override
    public final boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        // Anything that is not a ValueWrapper is unequal; otherwise its canonical form is compared
        // by value.
        return o instanceof ValueWrapper && equalsValue(((ValueWrapper)o).canonicalize());
    }

    @Override
    public abstract int hashCode();

    public abstract int encodedLength(boolean withTagging);

    /**
     * Identity check first, then value comparison.
     */
    public final boolean matches(EncodableObject other)
    {
        if (this == other)
        {
            return true;
        }

        return equalsValue(other);
    }

    public EncodableObject unwrap()
    {
        return this;
    }

    public EncodableObject normalize()
    {
        return this;
    }

    public void writeTo(OutputStream stream) throws IOException
    {
        EncodingOutputStream d = EncodingOutputStream.create(stream);

        // The outer tag is written; flush pushes the encoded bytes out but leaves the stream open.
        d.encodeObject(this, true);

        d.flush();
    }

    public void writeToWithLabel(OutputStream out, String label) throws IOException
    {
        EncodingOutputStream d = EncodingOutputStream.getInstance(out, label);

        d.encodeObject(this, true);

        d.flush();
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The cast to T is unchecked, so any throwable, checked or not, propagates as it is.
        throw (T) thrown;
    }
}
