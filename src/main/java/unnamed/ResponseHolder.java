/*
 * Plain holder for a response's status code, body buffer and ready flag, whose public fields
 * callers set directly; getBodyStream returns null when no body is set.
 */
package unnamed;

import java.io.ByteArrayInputStream;

public class ResponseHolder implements Keyed {
	public static final char[] BODY_CHARS = {'B', 'O', 'D', 'Y'};

	public int statusCode;
	public ChunkBuffer body;
	public boolean ready;

	public boolean isReady() {
		return this.ready;
	}

	public ChunkBuffer getBody() {
		return this.body;
	}

	public ByteArrayInputStream getBodyStream() {
		if (this.body != null) {
			return this.body.getInputStream();
		}
		return null;
	}

	public int getStatusCode() {
		return this.statusCode;
	}
}
