// Stand-in for the Microsoft Authentication Library's
// com.microsoft.identity.client.PublicClientApplication: the single-account application it makes
// has no account signed in, and its sign-in ends as cancelled. Only a test may sign an account in,
// through signInForTest.
package com.microsoft.identity.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.microsoft.identity.client.exception.MsalException;
import com.microsoft.identity.client.exception.MsalUiRequiredException;

public class PublicClientApplication {
    private static volatile IAuthenticationResult signedIn;

    /** Only tests call this: from now on the result's account is signed in (null signs out). */
    public static void signInForTest(IAuthenticationResult result) {
        signedIn = result;
    }

    private PublicClientApplication() {
    }

    public static ISingleAccountPublicClientApplication createSingleAccountPublicClientApplication(
            Context context, int configFileResourceId) throws InterruptedException, MsalException {
        return new ISingleAccountPublicClientApplication() {
            @Override
            public ICurrentAccountResult getCurrentAccount() {
                IAuthenticationResult result = signedIn;
                IAccount account = result == null ? null : result.getAccount();
                return () -> account;
            }

            @Override
            public void signIn(SignInParameters parameters) {
                IAuthenticationResult result = signedIn;
                AuthenticationCallback callback = parameters.getCallback();
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (result != null) callback.onSuccess(result);
                    else callback.onCancel();
                });
            }

            @Override
            public boolean signOut() {
                boolean was = signedIn != null;
                signedIn = null;
                return was;
            }

            @Override
            public IAuthenticationResult acquireTokenSilent(AcquireTokenSilentParameters parameters) throws MsalException {
                IAuthenticationResult result = signedIn;
                if (result == null || result.getAccount() != parameters.getAccount()) {
                    throw new MsalUiRequiredException("no_account_found", "No account is signed in");
                }
                return result;
            }
        };
    }
}
