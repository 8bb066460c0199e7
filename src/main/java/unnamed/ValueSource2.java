/*
 * Exposes a holder whose single method returns a string value.
 */
package unnamed;

public interface ValueSource2 {
    ValueHolder getHolder();

    public interface ValueHolder {
        String getValue();
    }
}
