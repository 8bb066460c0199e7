package unnamed;

import com.hierynomus.asn1.ASN1ParseException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * ASN.1 SET value: an unordered collection of values, whose encoding is cached once known.
 */
public class Asn1Set extends ValueHolder5<Set<ValueHolder5>> implements Iterable<ValueHolder5> {

    /**
     * Kept as given. value() and iterator() hand out copies, so callers cannot change it through
     * them.
     */
    public final Set<ValueHolder5> elements;

    /**
     * Cached encoding of the elements, or {@code null} if not yet known.
     */
    public byte[] encodedBytes;

    /**
     * Creates a SET from its elements and, if known, their encoding.
     *
     * @param elements the values to set.
     */
    public Asn1Set(Set<ValueHolder5> elements, byte[] encodedBytes) {
        super(Asn1Tag.SET);
        this.elements = elements;
        this.encodedBytes = encodedBytes;
    }

    @Override
    public Set<ValueHolder5> value() {
        // Each call copies into a new HashSet, whose iteration order is unspecified.
        return new HashSet<>(elements);
    }

    @Override
    public Iterator<ValueHolder5> iterator() {
        return new HashSet<>(elements).iterator();
    }

    public static class Asn1SetEncoder extends Codec<Asn1Set> {

        public Asn1SetEncoder(Marker4 asn1Marker) {
            super(asn1Marker);
        }

        /**
         * Writes the cached encoding if present, otherwise each element.
         */
        @Override
        public void encodeContent(Asn1Set value, TagWriter out) throws IOException {
            // Cached bytes are written verbatim without consulting the elements, so the two must
            // match.
            if (value.encodedBytes != null) {
                out.write(value.encodedBytes);
                return;
            }

            for (ValueHolder5 holder : value) {
                out.writeRecord(holder);
            }
        }

        @Override
        public int contentLength(Asn1Set asn1Set) throws IOException {
            // Fills the cache, so a following encodeContent writes exactly the length reported
            // here.
            if (asn1Set.encodedBytes == null) {
                cacheEncoding(asn1Set);
            }

            return asn1Set.encodedBytes.length;
        }

        /**
         * Encodes all elements and caches the resulting bytes on the SET.
         */
        public final void cacheEncoding(Asn1Set set) throws IOException {
            // Encoded into memory first because the length has to be known before anything is
            // written.
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            TagWriter tagWriter = new TagWriter(tag, byteOut);
            for (ValueHolder5 holder : set) {
                tagWriter.writeRecord(holder);
            }

            // Replaces any earlier cache; later changes to the elements are not reflected.
            set.encodedBytes = byteOut.toByteArray();
        }
    }

    /**
     * Parses the contents of an ASN.1 SET.
     */
    public static class Asn1SetDecoder extends Reader4<Asn1Set> {

        public Asn1SetDecoder(Owner2 bytecodeSpell) {
            super(bytecodeSpell);
        }

        @Override
        public Asn1Set decodeContent(Asn1Tag<Asn1Set> tag, byte[] content) {
            // Duplicate elements collapse in the HashSet, yet the raw content is still kept as the
            // encoding.
            Set<ValueHolder5> elements = new HashSet<ValueHolder5>();
            try (TagReader tagReader = new TagReader(this.tag, content)) {
                for (ValueHolder5 holder : tagReader) {
                    elements.add(holder);
                }
            } catch (IOException ioe) {
                // Rethrown as ASN1ParseException, so decodeContent declares no checked exception.
                throw new ASN1ParseException(ioe, "Could not parse ASN.1 SET contents.");
            }

            // the raw content becomes the cached encoding
            return new Asn1Set(elements, content);
        }
    }
}
