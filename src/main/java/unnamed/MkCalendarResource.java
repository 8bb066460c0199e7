/*
 * Handles the MKCALENDAR HTTP method by passing the context and MethodAnnotation2 to
 * AbstractHttpMethod.
 */
package unnamed;

import org.slf4j.LoggerFactory;

public class MkCalendarResource extends AbstractHttpMethod {

    public static final Logger3 log = LoggerFactory.getLogger(MkCalendarResource.class);
	
	public MkCalendarResource(Context3 context) {
		super(context, MethodAnnotation2.class, new io.milton.http.final_.new_[]{io.milton.http.final_.new_.MKCALENDAR});
	}
}
