package unnamed;

/**
 * Holds an integer value.
 */
public interface ValueHolder7 {

    /**
     * Sets an integer value.
     *
     * @param value The integer value to set.
     */
    void setValue(int value);

    /**
     * @return The integer value.
     */
    int getValue2();

}
