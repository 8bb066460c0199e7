/*
 * Subclass of AbstractHttpMethod that passes its context and the RuntimeMethodTag class to the
 * parent constructor, and keeps one SLF4J logger for the class.
 */
package unnamed;

import org.slf4j.LoggerFactory;

public class ConfigurableService extends AbstractHttpMethod {
    public static final Logger3 LOGGER = LoggerFactory.getLogger(ConfigurableService.class);

    public ConfigurableService(Context3 context) {
        super(context, RuntimeMethodTag.class);
    }
}
