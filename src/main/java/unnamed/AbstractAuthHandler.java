/*
 * Base for converters that hold a GoogleDriveFragment request, a GoogleDriveTasker response and
 * TaskSettings, all set together by init. Subclasses read the settings through getAuth, which
 * reports an unset value as missing instead of returning it silently.
 */
package unnamed;

public abstract class AbstractAuthHandler<P, R> implements Converter4<P, R> {
    public GoogleDriveFragment request;
    public GoogleDriveTasker response;
    public TaskSettings auth;

    public final void setRequest(GoogleDriveFragment request) {
        this.request = request;
    }

    public final void setResponse(GoogleDriveTasker response) {
        this.response = response;
    }

    /**
     * Stores request, settings, then response, with no checks, so null arguments are kept as given
     * and later make getAuth report.
     */
    public void init(GoogleDriveFragment request, TaskSettings script, GoogleDriveTasker response) {
        this.setRequest(request);
        this.setAuth(script);
        this.setResponse(response);
    }

    public final TaskSettings getAuth() {
        TaskSettings auth = this.auth;
        if (!(auth == null)) {
            return auth;
        } else {
            // reports the uninitialized property
            Objects2.reportMissing("auth");
            return null;
        }
    }

    public final void setAuth(TaskSettings auth) {
        this.auth = auth;
    }
}
