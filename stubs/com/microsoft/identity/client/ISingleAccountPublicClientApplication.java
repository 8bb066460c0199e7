// Stand-in for the Microsoft Authentication Library's
// com.microsoft.identity.client.ISingleAccountPublicClientApplication.
package com.microsoft.identity.client;

import com.microsoft.identity.client.exception.MsalException;

public interface ISingleAccountPublicClientApplication {
    ICurrentAccountResult getCurrentAccount() throws InterruptedException, MsalException;

    void signIn(SignInParameters signInParameters);

    boolean signOut() throws MsalException, InterruptedException;

    IAuthenticationResult acquireTokenSilent(AcquireTokenSilentParameters acquireTokenSilentParameters)
            throws InterruptedException, MsalException;
}
