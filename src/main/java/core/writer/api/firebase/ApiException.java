/*
 * HttpException subtype with the same two constructors, so callers can catch this case apart from
 * other HttpException instances.
 */
package core.writer.api.firebase;

import core.writer.api.HttpException;

public final class ApiException extends HttpException {

    public ApiException(@org.jetbrains.annotations.Nullable()
    java.lang.String message, @org.jetbrains.annotations.Nullable()
    java.lang.Throwable cause) {
        super(message, cause);
    }

    public ApiException() {
        this(null, null);
    }
}
