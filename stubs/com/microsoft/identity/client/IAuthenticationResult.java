// Stand-in for the Microsoft Authentication Library's
// com.microsoft.identity.client.IAuthenticationResult.
package com.microsoft.identity.client;

public interface IAuthenticationResult {
    String getAccessToken();

    IAccount getAccount();

    String[] getScope();
}
