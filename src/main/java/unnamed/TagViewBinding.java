/*
 * A binder that has a class logger and the single tag key "ctag", and that passes
 * TraceMethod.class to its base.
 */
package unnamed;

import org.slf4j.Logger;

public class TagViewBinding extends BaseBinder {
    public static final Logger LOG = c96.final__2(TagViewBinding.class);
    public final String[] tagKeys = {"ctag"};

    public TagViewBinding(ContextHolder2 contextHolder) {
        super(contextHolder, TraceMethod.class);
    }
}
