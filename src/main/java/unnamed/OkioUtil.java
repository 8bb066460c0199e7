/*
 * Exposes a logger named "okio.Okio" and recognises AssertionErrors that have a cause and a
 * message containing "getsockname failed", matched case-sensitively. A null cause or message gives
 * false.
 */
package unnamed;

import java.util.logging.Logger;
import kotlin.text.StringsKt;

public final class OkioUtil {
	public static final Logger LOGGER;
	
	public static final Logger getLogger() {
		return LOGGER;
	}
	
	public static final boolean isGetsocknameError(AssertionError assertionError) {
		if (assertionError.getCause() != null) {
			String message = assertionError.getMessage();
			if (message != null ? StringsKt.contains(message, "getsockname failed", false) : false) {
				return true;
			}
		}
		return false;
	}
	
	static {
		LOGGER = Logger.getLogger("okio.Okio");
	}
}
