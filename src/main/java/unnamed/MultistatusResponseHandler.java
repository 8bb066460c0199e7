/*
 * Turns a WebDAV response into a Multistatus. The parent's checkResponse is applied first, and
 * then the body stream is unmarshalled as XML through Xml.unmarshal.
 */
package unnamed;

import com.thegrizzlylabs.sardineandroid.impl.SardineException;
import com.thegrizzlylabs.sardineandroid.model.Multistatus;

import java.io.InputStream;

import lombok.SneakyThrows;

/**
 * Maps a response to its Multistatus body.
 */
public class MultistatusResponseHandler extends SardineResponseHandler<Multistatus> {

	@Override
	@SneakyThrows
	public Multistatus map(Response2 response) {
		// Runs before the body is read, so parsing is only reached after the parent's check
		// returns.
		super.checkResponse(response);
		ResponseBody body = response.getBody();
		if (body == null) {
			// A response without a body throws a SardineException that carries the response code
			// and message. @SneakyThrows lets checked exceptions escape without a throws clause.
			throw new SardineException("No entity found in response", response.getCode(), response.getMessage());
		} else {
			return parseMultistatus(body.stream());
		}
	}

	public Multistatus parseMultistatus(InputStream contentStream) {
		return Xml.unmarshal(Multistatus.class, contentStream);
	}

}
