/*
 * Holds a Provider3 source and a text field that stays null until it is assigned; getText returns
 * that field.
 */
package unnamed;

public class TextSource implements Holder {
    public final Provider3 source;

    public String text;

    public TextSource(Provider3 source) {
        this.source = source;
    }

    public String getText() {
        return text;
    }
}
