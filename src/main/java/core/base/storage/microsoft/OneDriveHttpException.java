/*
 * Checked exception for a failed OneDrive HTTP request that keeps the status code and response
 * body; for example, status 404 yields "OneDrive request failed with status 404, body=...".
 */
package core.base.storage.microsoft;

public final class OneDriveHttpException extends Exception {
    public final int statusCode;
    public final String body;

    public OneDriveHttpException(int statusCode, String body) {
        super("OneDrive request failed with status " + statusCode + ", body=" + body);
        this.statusCode = statusCode;
        this.body = body;
    }

    public final int getStatusCode() {
        return statusCode;
    }
}
