/*
 * Abstract NamedFilter that forwards its name and config to the parent constructor.
 */
package unnamed;

public abstract class NamedAdapter<Ad> extends NamedFilter<Ad> {
    public NamedAdapter(String name, AdFormat2 config) {
        super(name, config);
    }
}
