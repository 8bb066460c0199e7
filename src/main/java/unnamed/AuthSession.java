/*
 * Base for use cases that need a user session, an auth object and a profile, which initialize sets
 * together.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class AuthSession<P, R> implements UseCase<P, R> {
    public UserSession session;
    public Session3 auth;
    public GoogleDriveTasker profile;

    public final void setSession(UserSession session) {
        this.session = session;
    }

    public final void setProfile(GoogleDriveTasker profile) {
        this.profile = profile;
    }

    public void initialize(UserSession session, Session3 auth, GoogleDriveTasker profile) {
        setSession(session);
        setAuth(auth);
        setProfile(profile);
    }

    /**
     * If auth was never set, Intrinsics throws here, so initialize or setAuth must run first and
     * the null return is never reached.
     */
    public final Session3 getAuth() {
        Session3 session3 = this.auth;
        if (session3 != null)
            return session3;

        Intrinsics.throwUninitializedPropertyAccessException("auth");
        return null;
    }

    public final void setAuth(Session3 session3) {
        this.auth = session3;
    }
}
