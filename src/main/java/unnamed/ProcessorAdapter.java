/*
 * Subclass of AbstractHttpMethod that passes MethodMarker4.class to its parent and keeps a logger.
 */
package unnamed;

public class ProcessorAdapter extends AbstractHttpMethod {
    public static final Logger3 LOGGER = ux4.final__2(ProcessorAdapter.class);

    public ProcessorAdapter(Context3 context) {
        super(context, MethodMarker4.class);
    }
}
