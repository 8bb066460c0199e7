/*
 * Method handler for resources from the given factory, tied to the RuntimeMethodAnnotation
 * annotation type and to the CalDAV MKCALENDAR request method as its only listed method.
 */
package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import io.milton.http.Request;

public class CalendarMethodHandler extends AbstractMethodHandler {

    public static final Logger LOG = LoggerFactory.getLogger(CalendarMethodHandler.class);

    public CalendarMethodHandler(ResourceFactory _resourceFactory) {
        super(_resourceFactory, RuntimeMethodAnnotation.class, new Request.Method[] {
                Request.Method.MKCALENDAR
        });
    }

}
