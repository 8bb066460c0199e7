/*
 * Base of a streaming parser, with abstract token and value accessors, a feature bitmask, and
 * helpers for errors, booleans and binary data. Each Feature owns one bit, chosen by its
 * declaration order, and isEnabled and isFormatEnabled test those bits against the mask passed to
 * the constructor. getBooleanValue checks the last token and throws parse errors without declaring
 * them.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParseException;

import java.io.Closeable;

public abstract class JsonParserBase implements Closeable {
    public static final FeatureSet<YamlFeature> ALL_TOKENS = FeatureSet.fromFeatures(YamlFeature.values());
    /**
     * Bitmask of enabled Feature values, one bit per ordinal, as in Feature.mask.
     */
    public int features;

    public enum Feature {
        AUTO_CLOSE_SOURCE(true),
        ALLOW_COMMENTS(false),
        ALLOW_YAML_COMMENTS(false),
        ALLOW_UNQUOTED_FIELD_NAMES(false),
        ALLOW_SINGLE_QUOTES(false),
        @Deprecated
        ALLOW_UNQUOTED_CONTROL_CHARS(false),
        @Deprecated
        ALLOW_BACKSLASH_ESCAPING_ANY_CHARACTER(false),
        @Deprecated
        ALLOW_NUMERIC_LEADING_ZEROS(false),
        @Deprecated
        ALLOW_LEADING_PLUS_SIGN_FOR_NUMBERS(false),
        @Deprecated
        ALLOW_LEADING_DECIMAL_POINT_FOR_NUMBERS(false),
        @Deprecated
        ALLOW_TRAILING_DECIMAL_POINT_FOR_NUMBERS(false),
        @Deprecated
        ALLOW_NON_NUMERIC_NUMBERS(false),
        @Deprecated
        ALLOW_MISSING_VALUES(false),
        @Deprecated
        ALLOW_TRAILING_COMMA(false),
        STRICT_DUPLICATE_DETECTION(false),
        IGNORE_UNDEFINED(false),
        INCLUDE_SOURCE_IN_LOCATION(true),
        USE_FAST_DOUBLE_PARSER(false),
        USE_FAST_BIG_NUMBER_PARSER(false);
        
        public final boolean enabledByDefault;
        /**
         * The bit is the declaration position, so inserting or reordering constants changes every
         * mask and any stored flags; for example, ALLOW_COMMENTS at ordinal 1 has mask 2. The 19
         * constants use bits 0 to 18.
         */
        public final int mask = (1 << ordinal());

        private Feature(boolean enabledByDefault) {
            this.enabledByDefault = enabledByDefault;
        }

        /**
         * ORs the masks of the features that are on by default. Only AUTO_CLOSE_SOURCE (bit 0,
         * value 1) and INCLUDE_SOURCE_IN_LOCATION (bit 16, value 65536) qualify, so the result is
         * 65537.
         */
        public static int getDefaultFlags() {
            int i = 0;
            for (Feature feature : values()) {
                if (feature.isEnabledByDefault()) {
                    i |= feature.getMask();
                }
            }
            return i;
        }

        /**
         * For example, ALLOW_SINGLE_QUOTES (mask 16) is enabled in flags 17 but not in flags 1.
         */
        public boolean enabledIn(int i) {
            return (this.mask & i) != 0;
        }

        public int getMask() {
            return this.mask;
        }

        public boolean isEnabledByDefault() {
            return this.enabledByDefault;
        }
    }

    public abstract ParseContext getCurrentContext();

    public abstract String getCurrentName();

    public abstract double getDoubleValue();

    public abstract float getFloatValue();

    public abstract int getIntValue();

    public abstract JsonToken4 getLastToken();

    public abstract long getLongValue();

    public abstract JsonParserBase getParser();

    public abstract ParseContext getStreamContext();

    public abstract String getText();

    public abstract JsonToken4 nextToken();

    /**
     * The flags are stored as given, with no defaults merged in; passing 0 turns every feature
     * off.
     */
    public JsonParserBase(int i) {
        this.features = i;
    }

    public abstract JsonToken4 currentToken();

    /**
     * Builds the exception without throwing it, tied to this parser and with try__3(null) applied.
     */
    public JsonParseException createParseError(String message) {
        return new JsonParseException(this, message).try__3(null);
    }

    public boolean isEnabled(Feature feature) {
        return feature.enabledIn(this.features);
    }

    /**
     * Tests the Feature that the read feature maps to, against the same mask.
     */
    public boolean isFormatEnabled(ReadFeature readFeature) {
        return readFeature.getMappedFeature().enabledIn(this.features);
    }

    /**
     * Reads the last token and does not advance. Any other token, including null, gives a
     * JsonParseException that names the token.
     */
    public boolean getBooleanValue() {
        try {
            JsonToken4 token = getLastToken();
            if (token == JsonToken4.VALUE_TRUE) {
                return true;
            }
            if (token == JsonToken4.VALUE_FALSE) {
                return false;
            }
            throw new JsonParseException(this, String.format("Current token (%s) not of boolean type", token)).try__3(null);
        } catch (Throwable thrown) {
            // The thrown value passes through unchanged, so callers get the JsonParseException
            // itself even though no throws clause is declared.
            throw rethrowUnchecked(thrown);
        }
    }

    public byte[] getBinaryValue() throws JsonParseException {
        // Reads with the default binary variant.
        return readBinaryValue(BinaryVariants.getDefault());
    }

    public abstract byte[] readBinaryValue(BinaryVariant binaryVariant) throws JsonParseException;

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as it is. No
        // RuntimeException is ever returned; the return type only lets callers write throw
        // rethrowUnchecked(e).
        throw (T) thrown;
    }
}
