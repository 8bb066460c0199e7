// Stand-in for the Microsoft Authentication Library's
// com.microsoft.identity.client.exception.MsalDeclinedScopeException.
package com.microsoft.identity.client.exception;

import java.util.List;

public final class MsalDeclinedScopeException extends MsalException {
    private final List<String> grantedScopes;

    public MsalDeclinedScopeException(String errorCode, String errorMessage, List<String> grantedScopes) {
        super(errorCode, errorMessage);
        this.grantedScopes = grantedScopes;
    }

    public List<String> getGrantedScopes() {
        return grantedScopes;
    }
}
