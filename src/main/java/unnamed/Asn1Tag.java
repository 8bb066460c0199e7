/*
 * Describes ASN.1 tags by class, number and encoding, and each tag also creates the decoder and
 * encoder for its value type. The universal tags are fixed anonymous subclasses registered by
 * number in a shared map, which lookup searches. Application, context-specific and private tags
 * are built fresh on each lookup and all use the context-specific coders. The encoding chosen at
 * construction is the default. withEncoding switches only among a tag's allowed encodings and
 * returns a copy that hands coder creation back to its source tag.
 */
package unnamed;

import com.hierynomus.asn1.ASN1ParseException;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Represents a tag in an ASN.1 stream.
 *
 * @param <T> The type of data that is represented by this tag.
 */
public abstract class Asn1Tag<T extends ValueHolder5> {
    /**
     * Registry of the universal tags, keyed by tag number; it is ready before the static block
     * below because static initializers run in source order.
     */
    public static Map<Integer, Asn1Tag<?>> TAGS = new HashMap<>();

    public static final Asn1Tag<Asn1Boolean> BOOLEAN = new Asn1Tag<Asn1Boolean>(TagClass.UNIVERSAL, 1, State2.PRIMITIVE) {
        @Override
        public AbstractDecoder<Asn1Boolean> createDecoder(Owner2 owner) {
            return new Asn1Boolean.Decoder(owner);
        }

        @Override
        public AbstractEncoder<Asn1Boolean> createEncoder(Marker4 marker) {
            return new Asn1Boolean.Encoder(marker);
        }
    };

    public static final Asn1Tag<MPIntegerValue> INTEGER = new Asn1Tag<MPIntegerValue>(TagClass.UNIVERSAL, 2, State2.PRIMITIVE) {
        @Override
        public AbstractDecoder<MPIntegerValue> createDecoder(Owner2 owner) {
            return new MPIntegerValue.MPIntegerDecoder(owner);
        }

        @Override
        public AbstractEncoder<MPIntegerValue> createEncoder(Marker4 marker) {
            return new MPIntegerValue.MPIntegerEncoder(marker);
        }
    };

    /**
     * Defaults to primitive but also allows constructed, so asConstructed returns a constructed
     * copy instead of failing.
     */
    public static final Asn1Tag<BitString> BIT_STRING = new Asn1Tag<BitString>(TagClass.UNIVERSAL, 3, State2.PRIMITIVE, EnumSet.of(State2.PRIMITIVE, State2.CONSTRUCTED)) {
        @Override
        public AbstractDecoder<BitString> createDecoder(Owner2 owner) {
            return new BitString.BitStringDecoder(owner);
        }

        @Override
        public AbstractEncoder<BitString> createEncoder(Marker4 marker) {
            return new BitString.BitStringEncoder(marker);
        }

    };

    /**
     * Uses the set-only constructor, which picks primitive as the default because the set contains
     * it.
     */
    public static final Asn1Tag<?> OCTET_STRING = new Asn1Tag(TagClass.UNIVERSAL, 4, EnumSet.of(State2.PRIMITIVE, State2.CONSTRUCTED)) {
        @Override
        public AbstractDecoder<?> createDecoder(Owner2 owner) {
            return new BytesValue.Deserializer(owner);
        }

        @Override
        public AbstractEncoder createEncoder(Marker4 marker) {
            return new BytesValue.Serializer2(marker);
        }
    };

    public static final Asn1Tag<Asn1Null> NULL = new Asn1Tag<Asn1Null>(TagClass.UNIVERSAL, 5, State2.PRIMITIVE) {
        @Override
        public AbstractDecoder<Asn1Null> createDecoder(Owner2 owner) {
            return new Asn1Null.NullDecoder(owner);
        }

        @Override
        public AbstractEncoder<Asn1Null> createEncoder(Marker4 marker) {
            return new Asn1Null.NullEncoder(marker);
        }

    };

    public static final Asn1Tag<ObjectIdentifier> OBJECT_IDENTIFIER = new Asn1Tag<ObjectIdentifier>(TagClass.UNIVERSAL, 6, State2.PRIMITIVE) {
        @Override
        public AbstractDecoder<ObjectIdentifier> createDecoder(Owner2 owner) {
            return new ObjectIdentifier.Decoder(owner);
        }

        @Override
        public AbstractEncoder<ObjectIdentifier> createEncoder(Marker4 marker) {
            return new ObjectIdentifier.Encoder(marker);
        }
    };


    public static final Asn1Tag<Asn1Enumerated> ENUMERATED = new Asn1Tag<Asn1Enumerated>(TagClass.UNIVERSAL, 10, State2.PRIMITIVE) {
        @Override
        public AbstractDecoder<Asn1Enumerated> createDecoder(Owner2 owner) {
            return new Asn1Enumerated.EnumeratedDecoder(owner);
        }

        @Override
        public AbstractEncoder<Asn1Enumerated> createEncoder(Marker4 marker) {
            return new Asn1Enumerated.EnumeratedEncoder(marker);
        }
    };
    public static final Asn1Tag<Asn1Set> SET = new Asn1Tag<Asn1Set>(TagClass.UNIVERSAL, 17, State2.CONSTRUCTED) {
        @Override
        public AbstractDecoder<Asn1Set> createDecoder(Owner2 owner) {
            return new Asn1Set.Asn1SetDecoder(owner);
        }

        @Override
        public AbstractEncoder<Asn1Set> createEncoder(Marker4 marker) {
            return new Asn1Set.Asn1SetEncoder(marker);
        }
    };
    public static final Asn1Tag<Asn1Sequence> SEQUENCE = new Asn1Tag<Asn1Sequence>(TagClass.UNIVERSAL, 16, State2.CONSTRUCTED) {
        @Override
        public AbstractDecoder<Asn1Sequence> createDecoder(Owner2 owner) {
            return new Asn1Sequence.SequenceDecoder(owner);
        }

        @Override
        public AbstractEncoder<Asn1Sequence> createEncoder(Marker4 marker) {
            return new Asn1Sequence.SequenceEncoder(marker);
        }
    };

    static {
        // Runs after every constant above has been assigned; if placed before them, these
        // getTagNumber calls would be made on null references.
        TAGS.put(BOOLEAN.getTagNumber(), BOOLEAN);
        TAGS.put(INTEGER.getTagNumber(), INTEGER);
        TAGS.put(BIT_STRING.getTagNumber(), BIT_STRING);
        TAGS.put(OCTET_STRING.getTagNumber(), OCTET_STRING);
        TAGS.put(NULL.getTagNumber(), NULL);
        TAGS.put(OBJECT_IDENTIFIER.getTagNumber(), OBJECT_IDENTIFIER);
        TAGS.put(ENUMERATED.getTagNumber(), ENUMERATED);
        TAGS.put(SET.getTagNumber(), SET);
        TAGS.put(SEQUENCE.getTagNumber(), SEQUENCE);
    }


    public final Set<State2> encodings;
    public final State2 encoding;
    public final TagClass tagClass;
    public final int tagNumber;

    public Asn1Tag(TagClass tagClass, int tagNumber, State2 encoding) {
        // The single encoding is both the default and the only allowed one, so withEncoding to the
        // other encoding fails for such tags.
        this(tagClass, tagNumber, encoding, EnumSet.of(encoding));
    }


    public Asn1Tag(TagClass tagClass, int tagNumber, Set<State2> encodings) {
        // Chooses primitive when the set contains it and constructed otherwise, e.g. {PRIMITIVE,
        // CONSTRUCTED} gives PRIMITIVE, while {CONSTRUCTED} or an empty set gives CONSTRUCTED.
        this(tagClass, tagNumber, !encodings.contains(State2.PRIMITIVE) ? State2.CONSTRUCTED : State2.PRIMITIVE, encodings);
    }

    public Asn1Tag(TagClass tagClass, int tagNumber, State2 encoding, Set<State2> encodings) {
        this.tagClass = tagClass;
        this.tagNumber = tagNumber;
        this.encodings = encodings;
        this.encoding = encoding;
    }

    public static Asn1Tag contextSpecific(int tagNumber) {
        return lookup(TagClass.CONTEXT_SPECIFIC, tagNumber);
    }

    public static Asn1Tag application(int tagNumber) {
        return lookup(TagClass.APPLICATION, tagNumber);

    }

    /**
     * Non-universal classes are not checked against any registry, so any number succeeds for them;
     * a universal number must belong to a registered tag.
     */
    public static Asn1Tag lookup(TagClass tagClass, int tagNumber) {
        switch (tagClass) {
            case APPLICATION:
            case CONTEXT_SPECIFIC:
            case PRIVATE:
                // Each call builds a new tag that allows both encodings and defaults to primitive;
                // instances of this same subclass still compare equal when class, number and
                // encoding match.
                return new Asn1Tag(tagClass, tagNumber, EnumSet.of(State2.PRIMITIVE, State2.CONSTRUCTED)) {
                    @Override
                    public AbstractDecoder<?> createDecoder(Owner2 owner) {
                        return new Asn1ContextSpecific.ContextSpecificDecoder(owner);
                    }

                    @Override
                    public AbstractEncoder createEncoder(Marker4 marker) {
                        return new Asn1ContextSpecific.ContextSpecificEncoder(marker);
                    }
                };
            case UNIVERSAL:
                // Linear scan that matches both number and class, e.g. UNIVERSAL with 16 returns
                // SEQUENCE, while UNIVERSAL with 7 matches nothing and falls through to the
                // exception.
                for (Asn1Tag t : TAGS.values()) {
                    if (t.tagNumber == tagNumber && tagClass == t.tagClass) {
                        return t;
                    }
                }
                break;
            default:
                break;
        }
        // Reached for unregistered universal numbers and for any class the switch does not handle;
        // the message lists the whole registry through each tag's toString.
        throw new ASN1ParseException(String.format("Unknown ASN.1 tag '%s:%s' found (%s)", tagClass, tagNumber, TAGS));
    }

    public int getTagNumber() {
        return tagNumber;
    }

    public boolean isConstructed() {
        // Reflects only the current encoding, so OCTET_STRING reports false even though it allows
        // constructed.
        return encoding == State2.CONSTRUCTED;
    }

    public abstract AbstractDecoder<T> createDecoder(Owner2 owner);

    public abstract AbstractEncoder<T> createEncoder(Marker4 marker);

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing runtime classes means tags from different anonymous subclasses are never
        // equal, even with the same class, number and encoding; e.g. OCTET_STRING differs from
        // OCTET_STRING.asConstructed().withEncoding(PRIMITIVE).
        if (o == null || getClass() != o.getClass()) return false;

        Asn1Tag<?> asn1Tag = (Asn1Tag<?>) o;

        return getTagNumber() == asn1Tag.getTagNumber() && tagClass == asn1Tag.tagClass && encoding == asn1Tag.encoding;
    }

    public TagClass getTagClass() {
        return tagClass;
    }

    public State2 getEncoding() {
        return encoding;
    }

    @Override
    public int hashCode() {
        return Objects.hash(tagClass, getTagNumber(), encoding);
    }

    public Asn1Tag<T> withEncoding(State2 newEncoding) {
        // Asking for the current encoding returns this same instance, e.g.
        // BOOLEAN.withEncoding(PRIMITIVE) is BOOLEAN.
        if (encoding == newEncoding) {
            return this;
        }
        if (encodings.contains(newEncoding)) {
            // The copy keeps the allowed set and delegates coder creation to its source tag, so it
            // decodes and encodes like the tag it came from.
            return new Asn1Tag<T>(tagClass, tagNumber, newEncoding, encodings) {
                @Override
                public AbstractDecoder<T> createDecoder(Owner2 owner) {
                    return Asn1Tag.this.createDecoder(owner);
                }

                @Override
                public AbstractEncoder<T> createEncoder(Marker4 marker) {
                    return Asn1Tag.this.createEncoder(marker);
                }

            };
        }
        // Reached when the encoding is not allowed, e.g. NULL.asConstructed(), since NULL allows
        // only primitive; the null return follows only if this call returns normally.
        ErrorThrower.throwFormatted("The ASN.1 tag %s does not support encoding as %s", new Object[]{this, newEncoding});
        return null;
    }

    public Asn1Tag<T> asConstructed() {
        return withEncoding(State2.CONSTRUCTED);
    }

    @Override
    public String toString() {
        // Joins class, encoding and number with commas; lookup's error message shows the
        // registered tags in this form.
        return "" + tagClass + "," + encoding + "," + tagNumber + "]";
    }
}
