/*
 * Builds a password-type credential query option from a Bundle. It reads the allowed user IDs list
 * and hands the bundle and the sign-in candidate ID to the superclass under the password
 * credential type.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Set;

public final class PasswordCredential2 extends CredentialQueryOption {
    public static final Companion Companion = new Companion();
    public final Set<String> allowedUserIds;
    public static final class Companion {
        public Companion() {

        }
        public final PasswordCredential2 fromBundle(Bundle data, String beginSignInRequestCandidateId) {
            ArrayList<String> stringList = data.getStringArrayList("androidx.credentials.BUNDLE_KEY_ALLOWED_USER_IDS");
            Set<String> allowedUserIds;
            // If the list is missing, or converting it to a set gives null, the field falls back
            // to SetUtils.emptySet().
            if (stringList == null || (allowedUserIds = CollectionUtils4.toSet(stringList)) == null) {
                allowedUserIds = SetUtils.emptySet();
            }
            return new PasswordCredential2(allowedUserIds, data, beginSignInRequestCandidateId);
        }
    }

    public PasswordCredential2(Set<String> allowedUserIds, Bundle data, String beginSignInRequestCandidateId) {
        // The type string passed up is fixed and does not depend on the bundle contents.
        super(beginSignInRequestCandidateId, "android.credentials.TYPE_PASSWORD_CREDENTIAL", data);
        this.allowedUserIds = allowedUserIds;
    }
}
