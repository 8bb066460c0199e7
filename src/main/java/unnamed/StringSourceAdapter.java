/*
 * Exposes a NameProvider as a NamedItem by answering getName with the provider's label.
 */
package unnamed;

public final class StringSourceAdapter implements NamedItem {
    public final NameProvider source;

    public StringSourceAdapter(NameProvider source) {
        this.source = source;
    }

    @Override
    public String getName() {
        return this.source.getLabel();
    }
}
