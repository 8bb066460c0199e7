/*
 * Checked exception that carries the non-null node whose access failed, together with a message.
 */
package core.mate.util.walk;

import kotlin.jvm.internal.Intrinsics;

public final class AccessFailedException extends Exception {
    public final Object node;

    public AccessFailedException(Object node, String message) {
        super(message);
        Intrinsics.checkNotNullParameter(node, "node");
        this.node = node;
    }
}
