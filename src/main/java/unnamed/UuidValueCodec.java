/*
 * Config accessor for UUID values that parses stored strings into UUIDs and writes defaults back
 * as strings.
 */
package unnamed;

import java.util.Map;
import java.util.UUID;

public class UuidValueCodec implements ConfigAccessor {
	@Override
	public Object fetchValue(String provider, String method, String arg) {
		// A null argument yields Boolean false rather than a UUID.
		return arg == null ? false : UUID.fromString(arg);
	}

	@Override
	public void recordCall(Result4 data, String provider, String method, String arg, Object defValue,
			String packageName, Map<String, String> assetMap) {
		// defValue must be a UUID, or the cast fails.
		data.write(method, arg, ((UUID) defValue).toString());
	}

	@Override
	public boolean hasMethod(String paramString1, String paramString2, Class paramClass) {
		return paramClass.equals(UUID.class);
	}
}
