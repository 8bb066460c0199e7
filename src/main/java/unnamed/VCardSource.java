/*
 * Subclass of AbstractHttpMethod that registers MethodAnnotation and lists two contact type names.
 */
package unnamed;

public class VCardSource extends AbstractHttpMethod {

    /**
     * The recognized contact types.
     */
    public final String[] contactTypes = {"vcard", "contactData"};

    public VCardSource(Context3 context) {
        super(context, MethodAnnotation.class);
    }
}
