/*
 * Base JSON writer that turns the feature bitmask into escaping and quoting settings when it is
 * built, and emits the right separator before each value according to a status code. Separators
 * are delegated to writeHandler, and a misplaced value raises an error naming the write context.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerationException;

import java.io.IOException;

public abstract class AbstractJsonGenerator extends BaseGenerator {
    public static final int[] escapeCodes = CharEscapes.standardEscapes();
    public static final FeatureSet<WriterFeature> writerFactory = JsonWriter.defaultFactory;
    public final PooledBuffers ioContext;
    public int highestNonEscapedChar;
    public boolean hexUpperCase;
    public int[] outputEscapes = escapeCodes;
    public EncodedString rootValueSeparator = OutputFormatter.DEFAULT_ROOT_VALUE_SEPARATOR;
    public boolean unquotedFieldNames;

    public AbstractJsonGenerator(PooledBuffers ioContext, int features, ValueCodec objectCodec) {
        super(features, objectCodec);
        this.ioContext = ioContext;
        // With non-ASCII escaping on, only codes up to 127 stay unescaped; otherwise the field
        // keeps its default of 0.
        if (JsonWriter.Option.ESCAPE_NON_ASCII.enabledIn(features)) {
            this.highestNonEscapedChar = 127;
        }
        this.hexUpperCase = JsonWriter.Option.WRITE_HEX_UPPER_CASE.enabledIn(features);
        // Stored inverted, so unquotedFieldNames is true when QUOTE_FIELD_NAMES is off.
        this.unquotedFieldNames = !JsonWriter.Option.QUOTE_FIELD_NAMES.enabledIn(features);
    }

    public JsonWriter setRootValueSeparator(EncodedString separator) {
        this.rootValueSeparator = separator;
        return this;
    }

    /**
     * Status 0 writes an object or array value separator by context, or nothing when in neither; 1
     * writes the root separator, 2 an array separator, 3 a field separator, 5 reports a missing
     * field name, and other values go to throwUnknownStatus.
     */
    public void verifyValueWrite(String typeMsg, int status) throws IOException {
        if (status == 0) {
            if (this.writeContext.inObject()) {
                this.writeHandler.writeObjectValueSeparator(this);
                return;
            } else {
                if (this.writeContext.inArray()) {
                    this.writeHandler.writeValueSeparator(this);
                    return;
                }
                return;
            }
        }
        if (status == 1) {
            this.writeHandler.writeRootSeparator(this);
            return;
        }
        if (status == 2) {
            this.writeHandler.writeArrayValueSeparator(this);
            return;
        }
        if (status == 3) {
            this.writeHandler.writeFieldSeparator(this);
        } else if (status != 5) {
            throwUnknownStatus();
        } else {
            reportExpectedFieldName(typeMsg);
        }
    }

    @Override
    public JsonWriter setHighestNonEscapedChar(int charCode) {
        // A negative code such as -5 is clamped to 0.
        if (charCode < 0) {
            charCode = 0;
        }
        this.highestNonEscapedChar = charCode;
        return this;
    }

    public void reportExpectedFieldName(String typeMsg) throws JsonGenerationException {
        reportError(String.format("Can not %s, expecting field name (context: %s)", typeMsg, this.writeContext.getDesc()));
    }
}
