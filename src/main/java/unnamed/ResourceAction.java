/*
 * Privileged action whose run returns the logger obtained from Log2.getLogger.
 */
package unnamed;

import java.security.PrivilegedAction;

public final class ResourceAction implements PrivilegedAction {

    public ResourceAction() {
        super();
    }

    @Override
    public Object run() {
        return Log2.getLogger();
    }
}
