// Stand-in for the WeChat purchase server's lost environment choice (which of the server's
// environments the WeChat profile talks to): there is no server, so there is no environment.
package unnamed;

public final class AppEnvironment {
    public static final AppEnvironment instance = new AppEnvironment();

    private AppEnvironment() {
    }

    /** The server environment in use: none. */
    public Object current() {
        return null;
    }
}
