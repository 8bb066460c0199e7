// Stand-in for the Microsoft Authentication Library's
// com.microsoft.identity.client.exception.MsalUiRequiredException: the silent call needs the user
// to sign in.
package com.microsoft.identity.client.exception;

public final class MsalUiRequiredException extends MsalServiceException {
    public MsalUiRequiredException(String errorCode, String errorMessage) {
        super(errorCode, errorMessage);
    }
}
