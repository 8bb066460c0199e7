/*
 * Represents an Android password-type credential backed by a Bundle. The no-argument constructor
 * starts with an empty Bundle, and the shared FACTORY builds one from a given Bundle.
 */
package unnamed;

import android.os.Bundle;

public final class PasswordCredential extends BaseCredential {

    public PasswordCredential() {
        this(new Bundle());
    }

    public PasswordCredential(Bundle data) {
        super("android.credentials.TYPE_PASSWORD_CREDENTIAL", data);
    }

    public static final class Factory {

        public Factory() {}

        public final PasswordCredential fromBundle(Bundle data) {
            return new PasswordCredential(data);
        }
    }

    public static final Factory FACTORY = new Factory();
}
