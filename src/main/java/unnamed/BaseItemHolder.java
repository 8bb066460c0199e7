/*
 * A FolderResource node that returns a new ItemValueHolder wrapping its resource on each getHolder
 * call. Construction passes the context, resource and parent straight to the superclass.
 */
package unnamed;

import org.slf4j.LoggerFactory;

public class BaseItemHolder extends FolderResource implements CombinedCallbacks, Timestamped {
    public static final Logger3 logger = LoggerFactory.getLogger(BaseItemHolder.class);

    public BaseItemHolder(Context3 context, Object resource, FolderResource parent) {
        super(context, resource, parent);
    }

    @Override
    public HolderProvider.ValueHolder getHolder() {
        return new ItemValueHolder(getResource());
    }
}
