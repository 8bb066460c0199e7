/*
 * Subclass of ScrollNotifier that only forwards its LayoutWidget to the superclass constructor.
 */
package unnamed;

public class RequestWrapper extends ScrollNotifier {
    public RequestWrapper(LayoutWidget layoutWidget) {
        super(layoutWidget);
    }
}
