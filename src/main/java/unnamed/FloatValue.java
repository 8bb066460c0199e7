package unnamed;

/**
 * Mutable holder starting at 0; the field is public, so the setter is not the only writer.
 */
public class FloatValue {
    // The member variable 'value' stores the actual float.
    public float value = 0.0F;

    /**
     * Getter method to query the stored value.
     * @return The current float value.
     */
    public float getValue() {
        return value;
    }

    /**
     * Setter method to change the float value.
     * @param newValue The new float value to store.
     */
    public void setValue(float newValue) {
        this.value = newValue;
    }


}
