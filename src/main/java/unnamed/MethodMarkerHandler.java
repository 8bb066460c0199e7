/*
 * Method handler for resources from the given factory, tied to the MethodMarker annotation type;
 * it passes no explicit request-method list to the superclass.
 */
package unnamed;

import org.slf4j.LoggerFactory;

public class MethodMarkerHandler extends AbstractMethodHandler {

    public static final LogSink LOG = LoggerFactory.getLogger(MethodMarkerHandler.class);

    public MethodMarkerHandler(ResourceFactory _resourceFactory) {
        super(_resourceFactory, MethodMarker.class);
    }

}
