/*
 * Abstract base for use cases that need a settings object and a WebDavAuth. init stores both
 * through the setters, and getAuth fails through Objects2.throwUninitialized when auth is still
 * null.
 */
package unnamed;

abstract public class AbstractAuthFlow<P, R> implements UseCase<P, R> {
    public AppPreferences2 settings;

    public WebDavAuth auth;

    public final WebDavAuth getAuth() {
        WebDavAuth webDavAuth = this.auth;
        if (webDavAuth != null) {
            return webDavAuth;
        }
        Objects2.throwUninitialized("auth");
        return null;
    }

    public void init(AppPreferences2 webDavSettings, WebDavAuth webDavAuth) {
        setSettings(webDavSettings);
        setAuth(webDavAuth);
    }

    public final void setAuth(WebDavAuth webDavAuth) {
        this.auth = webDavAuth;
    }

    public final void setSettings(AppPreferences2 settings) {
        this.settings = settings;
    }
}
