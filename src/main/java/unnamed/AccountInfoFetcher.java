/*
 * Builds an AccountInfo from the owner's session: the auth source string becomes the username, and
 * the session path and session object are passed along.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class AccountInfoFetcher extends OwnedComponent<Unit, AccountInfo> {

    @Override
    public Object fetch(Unit creator, Continuation<? super AccountInfo> continuation) {

        String usernameOrNull = getOwner().getSession().getAuthSrc();
        // Both null and an empty string count as absent, so either one ends up as "Unknown".
        String username = usernameOrNull == null || usernameOrNull.length() == 0 ? null : usernameOrNull;
        if (username == null) {
            username = "Unknown";
        }

        return new AccountInfo(
                    username,
                    getOwner().getSession().getPath(),
                    getOwner().getSession());
    }
}
