/*
 * A label provider that answers with the first non-empty text among its items, in iteration order.
 * It returns null when every item yields null or an empty string.
 */
package unnamed;

public final class CompositeName extends ItemCollection<LabelProvider3> implements LabelProvider3 {
    public CompositeName() {
        super(false, 1, null);
    }

    @Override
    public String getText() {
        for (LabelProvider3 item : getItems()) {
            String text = item.getText();
            if (text != null && !text.isEmpty()) {
                return text;
            }
        }
        return null;
    }
}
