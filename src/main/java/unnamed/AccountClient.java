/*
 * Fetches the signed-in user's account details with one RPC call to the API host. It turns any
 * wrapped error response into a plain API exception.
 */
package unnamed;

import com.dropbox.core.BadResponseException;
import com.dropbox.core.DbxApiException;
import com.dropbox.core.DbxWrappedException;
import com.dropbox.core.InvalidAccessTokenException;
import com.dropbox.core.NetworkIOException;
import com.dropbox.core.RetryException;

/**
 * AccountClient for the Dropbox Users API.
 */
public class AccountClient {

    public final RawApiClient client;

    public AccountClient(RawApiClient client) {

        this.client = client;
    }

    /**
     * Get information about a user's account.
     *
     * @return Information about a user's account.
     */
    public AccountInfo getCurrentAccount()
            throws BadResponseException, DbxApiException, InvalidAccessTokenException, NetworkIOException, RetryException {
        try {
            // The request has no argument, so the null body goes with the void argument
            // serializer. The reply is parsed by the account-info serializer, and the error body
            // by the void serializer.
            return client.rpcStyle(client.getHostConfig().getApiHost(), "2/users/get_current_account", null, false, Serializers.voidSerializer(), AccountInfo.Serializer.INSTANCE, Serializers.voidSerializer());
        } catch (DbxWrappedException ex) {
            // The error type is void, so every error response is unexpected here. It is rethrown
            // with its request id and user message, which leaves callers only DbxApiException to
            // catch.
            throw new DbxApiException(ex.getRequestId(), ex.getUserMessage(), "Unexpected error response for \"get_current_account\":" + ex.getErrorValue());
        }
    }
}
