/*
 * Represents a tagged failure value. The tag selects the case, and only the PATH and
 * PROPERTIES_ERROR cases carry a payload, held in path or propertiesError. Payload cases are built
 * through ofPath and ofPropertiesError, which reject null, while the four cases without a payload
 * are shared constants. FailureDetailSerializer writes payload cases as a JSON object holding the
 * tag and its fields, writes the other cases as a bare string, and reads either form back.
 * toString uses the same serializer.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class FailureDetail {
    public Tag2 tag;
    // `path` is present when `tag` is `path`
    public PathValue path;
    // `propertiesError` is present when `tag` is `properties_error`
    public PropertiesError propertiesError;

    /**
     * A null value goes to ArgumentChecks.fail, and the null return after it is reached only if
     * fail returns instead of throwing.
     */
    public static FailureDetail ofPropertiesError(PropertiesError value) {
        if (value != null) {
            return new FailureDetail().withPropertiesError(Tag2.PROPERTIES_ERROR, value);
        }
        ArgumentChecks.fail("Value is null");
        return null;
    }

    public static PathValue getPath(FailureDetail detail) {
        return detail.path;
    }

    public static PropertiesError getPropertiesError(FailureDetail detail) {
        return detail.propertiesError;
    }

    /**
     * deserialize hands back these same instances rather than building new ones.
     */
    public static final FailureDetail payloadTooLarge = new FailureDetail().withTag(Tag2.PAYLOAD_TOO_LARGE);

    public static final FailureDetail contentHashMismatch = new FailureDetail().withTag(Tag2.CONTENT_HASH_MISMATCH);

    public static final FailureDetail encryptionNotSupported = new FailureDetail().withTag(Tag2.ENCRYPTION_NOT_SUPPORTED);

    public static final FailureDetail other = new FailureDetail().withTag(Tag2.OTHER);

    public static FailureDetail ofPath(PathValue value) {
        if (value != null) {
            return new FailureDetail().withPath(Tag2.PATH, value);
        }
        ArgumentChecks.fail("Value is null");
        return null;
    }

    /**
     * Ignores the receiver's fields and builds a fresh value, so it can be called on any instance,
     * including the shared constants.
     */
    public final FailureDetail withPropertiesError(Tag2 tag, PropertiesError propertiesError) {
        FailureDetail result = new FailureDetail();
        result.tag = tag;
        result.propertiesError = propertiesError;
        return result;
    }

    public Tag2 getTag() {
        return tag;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (obj instanceof FailureDetail) {
            FailureDetail other = (FailureDetail) obj;
            // Tags must match first. Payload cases then compare their payloads, checking
            // references first so that two null payloads count as equal, and the four cases
            // without a payload are equal by tag alone.
            if (tag != other.tag) {
                return false;
            }
            switch (tag) {
                case PATH:
                    return (path == other.path) || (path.equals(other.path));
                case PROPERTIES_ERROR:
                    return (propertiesError == other.propertiesError) || (propertiesError.equals(other.propertiesError));
                case PAYLOAD_TOO_LARGE:
                    return true;
                case CONTENT_HASH_MISMATCH:
                    return true;
                case ENCRYPTION_NOT_SUPPORTED:
                    return true;
                case OTHER:
                    return true;
                default:
                    return false;
            }
        } else {
            return false;
        }
    }

    public final FailureDetail withTag(Tag2 tag) {
        FailureDetail result = new FailureDetail();
        result.tag = tag;
        return result;
    }

    @Override
    public int hashCode() {
        // All three fields are hashed, and because unused payload fields stay null, values that
        // are equal by tag also hash alike.
        return Arrays.hashCode(new Object [] {tag, path, propertiesError});
    }

    public final FailureDetail withPath(Tag2 tag, PathValue path) {
        FailureDetail result = new FailureDetail();
        result.tag = tag;
        result.path = path;
        return result;
    }

    @Override
    public String toString() {
        return FailureDetailSerializer.INSTANCE.serializeToString(this, false);
    }

    public enum Tag2 {

        PATH,
        PROPERTIES_ERROR,
        PAYLOAD_TOO_LARGE,
        CONTENT_HASH_MISMATCH,
        ENCRYPTION_NOT_SUPPORTED,
        OTHER;
    }

    public static class FailureDetailSerializer extends TypeAdapter2<FailureDetail> {

        public static final FailureDetailSerializer INSTANCE = new FailureDetailSerializer();

        @Override
        public void serialize(FailureDetail value, JsonWriter g) throws IOException {
            // Example: PAYLOAD_TOO_LARGE becomes the JSON string payload_too_large, while PATH
            // becomes an object holding the tag followed by what PathValue's serializer writes,
            // with no field name of its own.
            switch (value.getTag()) {
                case PATH:
                    g.writeStartObject();
                    writeTag("path", g);
                    PathValue.Serializer.INSTANCE.serialize(value.path, g, true);
                    g.writeEndObject();
                    break;
                case PROPERTIES_ERROR:
                    g.writeStartObject();
                    writeTag("properties_error", g);
                    // Unlike the path, the properties error is nested under its own
                    // properties_error field.
                    g.writeFieldName("properties_error");
                    PropertiesError.Serializer.INSTANCE.serialize(value.propertiesError, g);
                    g.writeEndObject();
                    break;
                case PAYLOAD_TOO_LARGE:
                    g.writeString("payload_too_large");
                    break;
                case CONTENT_HASH_MISMATCH:
                    g.writeString("content_hash_mismatch");
                    break;
                case ENCRYPTION_NOT_SUPPORTED:
                    g.writeString("encryption_not_supported");
                    break;
                // OTHER is written by this default branch.
                default:
                    g.writeString("other");
            }
        }

        @Override
        public FailureDetail deserialize(JsonParserBase p) {
            boolean collapsed;
            String tag;
            // A bare string token is the collapsed form used for the cases without a payload;
            // anything else must start an object, and the tag is read from it.
            if (p.getLastToken() == JsonToken4.VALUE_STRING) {
                collapsed = true;
                tag = JsonStreams.readStringValue(p);
                p.currentToken();
            } else {
                collapsed = false;
                JsonStreams.expectStartObject(p);
                tag = TaggedSerializer.readTag(p);
            }
            FailureDetail value;
            // A missing tag is reported on the parser, and null is returned only if reportError
            // does not throw.
            if (tag == null) {
                JsonErrors4.reportError(p, "Required field missing: .tag");
                return null;
            }
            if ("path".equals(tag)) {
                // The path fields are read from the same object, which matches how serialize
                // writes them inline.
                value = FailureDetail.ofPath(PathValue.Serializer.INSTANCE.deserialize(p, true));
            } else if ("properties_error".equals(tag)) {
                JsonStreams.expectField("properties_error", p);
                value = FailureDetail.ofPropertiesError(PropertiesError.Serializer.INSTANCE.deserialize(p));
            } else if ("payload_too_large".equals(tag)) {
                value = FailureDetail.payloadTooLarge;
            } else if ("content_hash_mismatch".equals(tag)) {
                value = FailureDetail.contentHashMismatch;
            } else if ("encryption_not_supported".equals(tag)) {
                value = FailureDetail.encryptionNotSupported;
            } else {
                value = FailureDetail.other;
            }
            // Only the object form needs closing: any remaining fields are skipped before the end
            // of the object is expected, so extra fields are tolerated.
            if (!collapsed) {
                JsonStreams.skipFields(p);
                JsonStreams.expectEndObject(p);
            }
            return value;
        }
    }
}
