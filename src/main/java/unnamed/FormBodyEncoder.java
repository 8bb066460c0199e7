/*
 * Form-encodes the map entries as UTF-8, hands the resulting body string to clearKey on the given
 * storage, and returns that same storage.
 */
package unnamed;

import java.util.Map;

public class FormBodyEncoder implements BodyEncoder {

	@Override
	public Storage encode(Storage retryHandler, Map<String, Object> map) {

		String postBody = OAuthMessageFactory.formEncode(map.entrySet(), "UTF-8");

		retryHandler.clearKey(postBody);

		return retryHandler;
	}

}
