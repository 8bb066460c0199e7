/*
 * Wraps a string and prints it in angle brackets; for example abc prints as <abc>, and a null text
 * prints as <null>.
 */
package unnamed;

public final class Tagged {
    public final String text;

    @Override
    public String toString() {
        return "<" + this.text + ">";
    }

    public Tagged(String text) {
        this.text = text;
    }
}
