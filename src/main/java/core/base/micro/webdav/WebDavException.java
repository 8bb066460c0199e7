/*
 * Checked exception that pairs a server error code with the underlying cause; its message comes
 * from the cause.
 */
package core.base.micro.webdav;

import unnamed.ServerErrorCode;

public final class WebDavException extends Exception {
    public final ServerErrorCode detail;

    public WebDavException(ServerErrorCode detail, Throwable cause) {
        super(cause);
        this.detail = detail;
    }

    public final ServerErrorCode getDetail() {
        return detail;
    }
}
