/*
 * Supplies the JSESSIONID cookie and keeps it once found. It checks the cached cookie first, then
 * the request state, and only when create is true does it make a new cookie whose value is a
 * random UUID.
 */
package unnamed;

import java.util.UUID;

public class SessionCookieProvider implements CookieSource {
    public Cookie cachedCookie;

    public RequestState sessionStore;

    public SessionCookieProvider(RequestState rq) {
        this.sessionStore = rq;
    }

    @Override
    public Cookie getCookie(boolean create) {
        Cookie c = this.cachedCookie;
        if (c != null) {
            return c;
        }
        this.cachedCookie = this.sessionStore.lookupCookie("JSESSIONID");
        // With create false and no cookie found, null is returned and nothing is cached, so the
        // next call looks the cookie up again.
        if (this.cachedCookie == null && create) {
            this.cachedCookie = createCookie("JSESSIONID");
        }
        return this.cachedCookie;
    }

    public final Cookie createCookie(String cookieName) {
        String sessionId = UUID.randomUUID().toString();
        Cookie sessionCookie = new Cookie(cookieName, sessionId, true);
        return sessionCookie;
    }
}
