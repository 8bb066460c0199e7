/*
 * Sets up a converter with fixed lists of words read as true or false. The second constructor sets
 * a default value unless it is given the shared marker object.
 */
package unnamed;

public final class BooleanConverter extends AbstractConverter {

    public String[] trueValues;
    public String[] falseValues;

    public BooleanConverter() {
        super();
        trueValues = new String[]{"true", "yes", "y", "on", "1"};
        falseValues = new String[]{"false", "no", "n", "off", "0"};
    }

    @Deprecated
    public static final Object SENTINEL = new Object();

    public BooleanConverter(Object converter) {
        super();
        this.trueValues = new String[]{"true", "yes", "y", "on", "1"};
        this.falseValues = new String[]{"false", "no", "n", "off", "0"};
        // This is an identity test, so only the exact SENTINEL instance skips setDefaultValue;
        // null or any other object becomes the default.
        if (converter != SENTINEL) {
            this.setDefaultValue(converter);
        }
    }
}
