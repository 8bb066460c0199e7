// Stand-in for sardine-android's com.thegrizzlylabs.sardineandroid.impl.SardineException (the
// library is not served by any registry reached here): a WebDAV request the server answered with
// an error status.
package com.thegrizzlylabs.sardineandroid.impl;

import java.io.IOException;

public class SardineException extends IOException {
    private final int statusCode;
    private final String responsePhrase;

    public SardineException(String message, int statusCode, String responsePhrase) {
        super(message);
        this.statusCode = statusCode;
        this.responsePhrase = responsePhrase;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getResponsePhrase() {
        return responsePhrase;
    }
}
