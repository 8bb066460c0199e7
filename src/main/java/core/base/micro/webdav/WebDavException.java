package core.base.micro.webdav;

import unnamed.WebDavError;

public final class WebDavException extends Exception {
    public final WebDavError detail;

    /**
     * No message of its own; the message comes from the cause.
     */
    public WebDavException(WebDavError detail, Throwable cause) {
        super(cause);
        this.detail = detail;
    }

    public final WebDavError getDetail() {
        return detail;
    }
}
