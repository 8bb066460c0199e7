/*
 * Binder for BindingTarget built from a request context, with one class-level slf4j logger shared
 * by every instance.
 */
package unnamed;

import org.slf4j.LoggerFactory;

import org.slf4j.Logger;

public class TypedBinding extends BaseBinder {
    public static final Logger logger = LoggerFactory.getLogger(TypedBinding.class);

    public TypedBinding(ContextHolder2 requestContext) {
        super(requestContext, BindingTarget.class);
    }
}
