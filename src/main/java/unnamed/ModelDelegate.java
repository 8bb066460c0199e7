/*
 * Binds the HTTP method base to the given context and ModelType; LOGGER is named after Context3.
 */
package unnamed;

import org.slf4j.LoggerFactory;

public class ModelDelegate extends AbstractHttpMethod {
    public static final Logger3 LOGGER = LoggerFactory.getLogger(Context3.class);

    public ModelDelegate(Context3 context) {
        super(context, ModelType.class);
    }
}
