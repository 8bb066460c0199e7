/*
 * Passes the scope and the TaskWork class to the base binder, adding only a logger.
 */
package unnamed;

import org.slf4j.LoggerFactory;

import org.slf4j.Logger;

/**
 * Binder for {@link TaskWork}.
 */
public class ScopedTask extends BaseBinder {

    public static final Logger log = LoggerFactory.getLogger(ScopedTask.class);

    public ScopedTask(ContextHolder2 scope) {
        super(scope, TaskWork.class);
    }

}
