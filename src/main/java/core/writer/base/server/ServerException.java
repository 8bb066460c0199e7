/*
 * Wraps a ServerError as a checked exception whose message is the error's text, keeping the error
 * for callers.
 */
package core.writer.base.server;

import errors.ServerError;

public final class ServerException extends Exception {
    public final ServerError error;

    public ServerException(ServerError err) {
        // A null err throws NullPointerException here, before the field is set.
        super(err.toString());
        this.error = err;
    }

    public final ServerError getError() {
        return this.error;
    }
}
