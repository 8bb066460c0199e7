/*
 * Base for an HTTP request: holds the URL, method, timeout and a BodyWriter for the body, and
 * leaves header handling and opening the HttpConnection to subclasses. onProgress and onStatusCode
 * are hooks that do nothing unless overridden.
 */
package unnamed;

import java.io.IOException;

public abstract class HttpRequestBase {

	public String url;

	public String method;
	/**
	 * Stays -1 until setTimeout is called.
	 */
	public long timeout = -1;
	public BodyWriter body;

	public void onProgress(int uploaded, int total) {}
	public void onStatusCode(int responseCode) {}

	public abstract void onHeader(String name, String value);
	public abstract HttpConnection openConnection() throws IOException;

	public final void setUrl(String url) {
		this.url = url;
	}
	public final void setTimeout(long timeout) {
		this.timeout = timeout;
	}

	public final String getUrl() {
		return this.url;
	}
	public final long getTimeout() {
		return this.timeout;
	}

	public final void setMethod(String method) {
		this.method = method;
	}
	public final String getMethod() {
		return this.method;
	}

	public final void setBody(BodyWriter body) {
		this.body = body;
	}
	public final BodyWriter getBody() {
		return this.body;
	}
}
