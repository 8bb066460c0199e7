/*
 * Immutable Values.Base wrapper around a single string, stored without any checks.
 */
package unnamed;

public final class StringValue extends Values.Base {

    public final String value;

    public StringValue(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
