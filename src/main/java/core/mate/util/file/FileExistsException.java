/*
 * IOException whose message must be non-null and whose cause is optional; the second constructor
 * drops the cause according to a bit mask.
 */
package core.mate.util.file;

import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FileExistsException extends IOException {
    public FileExistsException(String message, Throwable cause) {
        super(message, cause);
        // The null check runs after super, so a null message still throws NullPointerException.
        Intrinsics.checkNotNullParameter(message, "message");
    }

    // Bit 2 of mask makes the cause fall back to null.
    public FileExistsException(String message, Throwable cause, int mask, DefaultConstructorMarker marker) {
        this(message, (mask & 2) != 0 ? null : cause);
    }
}
