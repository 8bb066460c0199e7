/*
 * Adds Google OAuth2 bearer tokens to HTTP requests for one account and scope. initialize
 * registers a new GoogleAuthHandler on each request through extends__2 and continue__2, and the
 * handler implements both ClientAuth and ResponseHandler. intercept fetches a token with
 * GoogleAuthUtil and writes "Bearer " plus the token through goto__2. handleResponse clears that
 * token after a first 401, so the next intercept fetches a new one. fetchToken passes accountName,
 * which stays null until setAccount is called.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;

import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.GooglePlayServicesAvailabilityException;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAuthIOException;
import com.google.api.client.googleapis.extensions.android.gms.auth.GooglePlayServicesAvailabilityIOException;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;

import java.io.IOException;
import java.util.Collection;

public class GoogleTokenProvider implements HttpRequestCustomizer {
    public final AccountManagerHolder tokenHelper;
    public final String scope;
    public final Context context;
    public EmptyMarker tokenState;
    public Account account;
    public String accountName;

    public GoogleTokenProvider(Context activity, String scope) {
        tokenState = EmptyMarker.EMPTY;
        tokenHelper = new AccountManagerHolder(activity);
        context = activity;
        this.scope = scope;
    }

    public static GoogleTokenProvider forScopes(Context context, Collection<String> scopeUrls) {
        // At least one scope is required, so a null or empty collection fails the argument check.
        Preconditions6.checkArgument(scopeUrls != null && scopeUrls.iterator().hasNext());

        // The scope string is "oauth2: " followed by the URLs joined with single spaces, e.g. [a,
        // b] gives "oauth2: a b".
        return new GoogleTokenProvider(context, "oauth2: " + CharJoiner.ofChar(' ').join(scopeUrls));
    }

    public String fetchToken() throws IOException, GoogleAuthException {
        return GoogleAuthUtil.getToken(context, accountName, scope);
    }

    public final GoogleTokenProvider setAccount(Account args) {
        this.account = args;
        // A null account also clears the name that fetchToken uses.
        accountName = args == null ? null : args.name;
        return this;
    }

    @Override
    public void initialize(com.google.api.client.http.for_ request) {
        GoogleAuthHandler handler = new GoogleAuthHandler();
        request.extends__2(handler);
        request.continue__2(handler);
    }

    /**
     * Holds the state for one request: the last token fetched and whether the single allowed retry
     * has been used.
     */
    public class GoogleAuthHandler implements ClientAuth, ResponseHandler {
        public boolean retried;
        public String token;

        @Override
        public void intercept(com.google.api.client.http.for_ request) throws IOException {
            try {
                // The token is kept so that handleResponse clears exactly this token from
                // GoogleAuthUtil's cache.
                token = fetchToken();
                request.goto__2().extends__2("Bearer " + token);
            } catch (GooglePlayServicesAvailabilityException e) {
                throw new GooglePlayServicesAvailabilityIOException(e);
            } catch (UserRecoverableAuthException e) {
                throw new UserRecoverableAuthIOException(e);
            } catch (GoogleAuthException e) {
                throw new GoogleAuthIOException(e);
            }
        }

        @Override
        public boolean handleResponse(com.google.api.client.http.for_ request, ResponseWrapper response, boolean supportsRetry) throws IOException {
            try {
                // Retry once with a fresh token after an authorization failure
                if (response.getStatusCode() != 401 || retried) {
                    return false;
                }

                // The flag is set before returning true, so a second 401 on the same request
                // returns false.
                retried = true;
                GoogleAuthUtil.clearToken(context, token);
                return true;
            } catch (GoogleAuthException e) {
                throw new GoogleAuthIOException(e);
            }
        }
    }
}
