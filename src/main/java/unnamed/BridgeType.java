/*
 * Enumerates three bridge kinds, each with a lowercase label that toString returns instead of the
 * constant name.
 */
package unnamed;

public enum BridgeType {

    HTML("html"),
    NATIVE("native"),
    JAVASCRIPT("javascript");

    public final String label;

    BridgeType(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
