package unnamed;

/**
 * A fragment whose view a part may build: the part's factory is set here and makes the view.
 */
public interface ViewFactoryHost {
    void setListener(ViewFactory3 listener);
}
