package unnamed;

/**
 * Adds nothing to NamedFilter and only passes the string and format to its constructor.
 */
public abstract class NamedAdapter<Ad> extends NamedFilter<Ad> {
    public NamedAdapter(String str, AdFormat2 adFormat2) {
        super(str, adFormat2);
    }
}
