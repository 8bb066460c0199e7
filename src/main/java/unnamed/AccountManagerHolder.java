package unnamed;

import android.accounts.AccountManager;
import android.content.Context;
import androidx.core.util.Preconditions;

/**
 * Holds an [AccountManager], given directly or obtained from a [Context].
 */
public final class AccountManagerHolder {
    public final AccountManager accountManager;

    public AccountManagerHolder(AccountManager accountManager) {
        this.accountManager = Preconditions.checkNotNull(accountManager);
    }

    public AccountManagerHolder(Context context) {
        // Looks up the manager for the context through AccountManager.get.
        this(AccountManager.get(context));
    }
}
