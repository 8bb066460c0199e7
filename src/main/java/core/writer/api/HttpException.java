/*
 * Checked exception with an optional message and cause; the no-argument constructor leaves both
 * null.
 */
package core.writer.api;

public class HttpException extends java.lang.Exception {

    public HttpException(@org.jetbrains.annotations.Nullable()
    java.lang.String message, @org.jetbrains.annotations.Nullable()
    java.lang.Throwable cause) {
        super(message, cause);
    }

    public HttpException() {
        this(null, null);
    }
}
