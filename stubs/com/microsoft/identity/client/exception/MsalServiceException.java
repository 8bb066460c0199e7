// Stand-in for the Microsoft Authentication Library's
// com.microsoft.identity.client.exception.MsalServiceException.
package com.microsoft.identity.client.exception;

public class MsalServiceException extends MsalException {
    public MsalServiceException(String errorCode, String errorMessage) {
        super(errorCode, errorMessage);
    }
}
