package unnamed;

/**
 * Implementations return the text this provider supplies; no other contract.
 */
public interface LabelProvider3 {
    String getText();
}
