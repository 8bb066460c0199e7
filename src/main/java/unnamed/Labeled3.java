package unnamed;

/**
 * An object that has a label string.
 */
public interface Labeled3 {
    /**
     * @return the label string
     */
    public String getLabel();
}
