/*
 * HTTP method handler that passes its context and the Payload type to AbstractHttpMethod.
 */
package unnamed;

import org.slf4j.LoggerFactory;

public class PayloadHandler extends AbstractHttpMethod {
	public static final Logger3 log = LoggerFactory.getLogger(PayloadHandler.class);
	
	public PayloadHandler(Context3 context) {
		super(context, Payload.class);
	}

}
