/*
 * Base type for a streaming JSON-style parser. Each parser holds an int of feature flags, one bit
 * per Feature constant, and tests it through isEnabled or isEnabledFor. Subclasses supply token
 * advancing, location, text and numeric access. Boolean and binary reads are built on top of
 * these: binary reads go through readBinaryValue with the default Base64 variant.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParseException;

import java.io.Closeable;

public abstract class JsonParser2 implements Closeable {
    /**
     * Bitmask built from every YamlFeature constant at class load.
     */
    public static final FeatureBitmask<YamlFeature> ALL_VALUES = FeatureBitmask.fromFeatures(YamlFeature.values());
    /**
     * Each bit corresponds to the Feature whose _mask has that bit set.
     */
    public int features;

    public enum Feature{
        AUTO_CLOSE_SOURCE(true),
        ALLOW_COMMENTS(false),
        ALLOW_YAML_COMMENTS(false),
        ALLOW_UNQUOTED_FIELD_NAMES(false),
        ALLOW_SINGLE_QUOTES(false),
        @Deprecated ALLOW_UNQUOTED_CONTROL_CHARS(false),
        @Deprecated ALLOW_BACKSLASH_ESCAPING_ANY_CHARACTER(false),
        @Deprecated ALLOW_NUMERIC_LEADING_ZEROS(false),
        @Deprecated ALLOW_LEADING_PLUS_SIGN_FOR_NUMBERS(false),
        @Deprecated ALLOW_LEADING_DECIMAL_POINT_FOR_NUMBERS(false),
        @Deprecated ALLOW_TRAILING_DECIMAL_POINT_FOR_NUMBERS(false),
        @Deprecated ALLOW_NON_NUMERIC_NUMBERS(false),
        @Deprecated ALLOW_MISSING_VALUES(false),
        @Deprecated ALLOW_TRAILING_COMMA(false),
        STRICT_DUPLICATE_DETECTION(false),
        IGNORE_UNDEFINED(false),
        INCLUDE_SOURCE_IN_LOCATION(true),
        USE_FAST_DOUBLE_PARSER(false),
        USE_FAST_BIG_NUMBER_PARSER(false);

        /**
         * Single bit at the constant's ordinal, so masks never overlap between constants.
         */
        public final int _mask;
        public final boolean _defaultState;

        /**
         * ORs the masks of all constants whose default is true. Only AUTO_CLOSE_SOURCE (ordinal 0,
         * mask 1) and INCLUDE_SOURCE_IN_LOCATION (ordinal 16, mask 65536) qualify, giving 65537.
         */
        public static int collectDefaultMask() {
            int i = 0;
            for (Feature feature : values()) {
                if (feature.isEnabledByDefault()) {
                    i |= feature.getMask();
                }
            }
            return i;
        }

        public int getMask() {
            return this._mask;
        }

        public boolean isEnabledByDefault() {
            return this._defaultState;
        }

        /**
         * True when this constant's bit is set in flags, whatever the other bits are.
         */
        public boolean enabledIn(int flags) {
            return (this._mask & flags) != 0;
        }

        private Feature(boolean defaultState) {
            // Derived from declaration order, so inserting or reordering constants changes every
            // later mask and any stored flags int. The 19 constants fit within an int's 32 bits.
            this._mask = 1 << ordinal();
            this._defaultState = defaultState;
        }
    }

    public abstract double getDoubleValue();

    public abstract float getFloatValue();

    public abstract int getIntValue();

    public abstract long getLongValue();

    public abstract String getText();

    public abstract ParserToken getCurrentToken();

    public abstract ParserToken getLastClearedToken();

    public abstract TokenLocation getTokenLocation();

    public abstract String getValueAsString();

    public abstract TokenLocation getCurrentLocation();

    public abstract ParserToken nextToken();

    public abstract JsonParser2 skipChildren();

    /**
     * Stores the flags as given, with no merge with collectDefaultMask.
     */
    public JsonParser2(int i) {
        this.features = i;
    }

    /**
     * Builds the exception with this parser as its source but does not throw it.
     */
    public JsonParseException createParseException(String message) {
        return new JsonParseException(this, message).try__3(null);
    }

    public boolean isEnabled(Feature feature) {
        return feature.enabledIn(this.features);
    }

    /**
     * Tests whichever Feature the set reports against the same flags int.
     */
    public boolean isEnabledFor(FeatureSet featureSet) {
        return featureSet.getFeature().enabledIn(this.features);
    }

    /**
     * Checks the current token without advancing. Any token other than true or false raises
     * JsonParseException, and checked exceptions escape undeclared through sneakyThrow.
     */
    public boolean getBooleanValue() {
        try {
            ParserToken nextToken = getCurrentToken();
            if (nextToken == ParserToken.VALUE_TRUE) {
                return true;
            }
            if (nextToken != ParserToken.VALUE_FALSE) {
                throw new JsonParseException(this, String.format("Current token (%s) not of boolean type", nextToken)).try__3(null);
            }
            return false;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Always uses the default Base64 variant. Callers needing another variant call readBinaryValue
     * directly.
     */
    public byte[] getBinaryValue() throws JsonParseException {
        return readBinaryValue(Base64Variants.getDefault());
    }

    public abstract byte[] readBinaryValue(Base64Variant base64Variant) throws JsonParseException;

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
