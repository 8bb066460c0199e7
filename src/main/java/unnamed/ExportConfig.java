/*
 * Value type holding an optional export_as string and an optional list of export_options strings,
 * with its own JSON codec. Serializer2 writes only the fields that are non-null, either as a
 * complete object or, when internal, as bare fields inside an object the caller manages.
 * Deserialization accepts the fields in any order, skips unknown keys, rejects any type tag, and
 * registers each built value with its JSON form. toJson and toString both use the same serializer
 * and differ only in the flag they pass.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class ExportConfig {
    public final String exportAs;
    public final List<String> exportOptions;

    public static class Serializer2 extends StructJsonSerializer<ExportConfig> {
        public static final Serializer2 INSTANCE = new Serializer2();

        @Override
        public void serialize(ExportConfig value, JsonWriter _json, boolean _isInternal) throws IOException {
            // When internal, this method writes neither the opening nor the closing brace, so it
            // only adds fields to an object that the caller opens and closes.
            if (!_isInternal) {
                _json.writeStartObject();
            }
            // Null fields are left out rather than written as JSON null, and on reading a missing
            // field stays null, so a null field round-trips as null.
            if (value.exportAs != null) {
                _json.writeFieldName("export_as");
                Serializers.nullSafe(Serializers.stringSerializer()).serialize(value.exportAs, _json);
            }
            if (value.exportOptions != null) {
                _json.writeFieldName("export_options");
                Serializers.nullSafe(Serializers.listSerializer(Serializers.stringSerializer())).serialize(value.exportOptions, _json);
            }
            if (!_isInternal) {
                _json.writeEndObject();
            }
        }

        @Override
        public ExportConfig deserializeInternal(JsonReader2 _p, boolean expectEndObject) {
            String exportAs;
            String tag = null;
            // When expectEndObject is false, this call owns the whole object: it checks for the
            // opening token, reads a possible type tag, and checks for the closing token after the
            // fields.
            if (!expectEndObject) {
                JsonStreams.expectStartObject(_p);
                tag = TaggedSerializer.readTag(_p);
            }
            // Only an untagged object is decoded; any tag goes to throwUnknownTypeTag.
            if (tag == null) {
                exportAs = null;
                List<String> exportOptions = null;
                // The loop runs while the current token is a field name, so each value reader must
                // leave the reader on the next field name or on the end of the object.
                while (_p.getLastToken() == JsonToken4.FIELD_NAME) {
                    String _field = _p.getText();
                    _p.currentToken();
                    if ("export_as".equals(_field)) {
                        exportAs = (String) Serializers.nullSafe(Serializers.stringSerializer()).deserialize(_p);
                    } else if ("export_options".equals(_field)) {
                        exportOptions = (List) Serializers.nullSafe(Serializers.listSerializer(Serializers.stringSerializer())).deserialize(_p);
                    } else {
                        // Unknown keys are skipped with their values, so extra fields don't make
                        // parsing fail.
                        JsonStreams.skipValue(_p);
                    }
                }
                ExportConfig value = new ExportConfig(exportAs, exportOptions);
                if (!expectEndObject) {
                    JsonStreams.expectEndObject(_p);
                }
                // Every decoded value is registered together with the string that its own toJson
                // produces.
                Registry.register(value, value.toJson());
                return value;
            }
            SubtypeErrors.throwUnknownTypeTag(tag, _p);
            return null;
        }
    }

    public ExportConfig() {
        this(null, null);
    }

    /**
     * A null list is accepted, but a list with a null element is rejected through
     * ArgumentChecks.fail. For example, ["pdf", null] fails on its second element. The list is
     * stored by reference, not copied.
     */
    public ExportConfig(String exportAs, List<String> exportOptions) {
        this.exportAs = exportAs;
        if (exportOptions != null) {
            Iterator<String> iterator = exportOptions.iterator();
            while (iterator.hasNext()) {
                if (iterator.next() == null) {
                    ArgumentChecks.fail("An item in list 'exportOptions' is null");
                    throw null;
                }
            }
        }
        this.exportOptions = exportOptions;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object == null) {
            return false;
        }
        // Requires exactly the same runtime class, not merely an ExportConfig. Both fields are
        // then compared with equals, and two nulls count as equal.
        if (object.getClass().equals(getClass())) {
            List<String> ownOptions;
            List<String> otherOptions;
            ExportConfig other = (ExportConfig) object;
            String ownExportAs = this.exportAs;
            String otherExportAs = other.exportAs;
            if ((ownExportAs != otherExportAs && (ownExportAs == null || !ownExportAs.equals(otherExportAs))) || ((ownOptions = this.exportOptions) != (otherOptions = other.exportOptions) && (ownOptions == null || !ownOptions.equals(otherOptions)))) {
                return false;
            }
            return true;
        }
        return false;
    }

    public String toJson() {
        return Serializer2.INSTANCE.serializeToString(this, true);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal values get equal hash codes.
        return Arrays.hashCode(new Object[]{this.exportAs, this.exportOptions});
    }

    @Override
    public String toString() {
        return Serializer2.INSTANCE.serializeToString(this, false);
    }
}
