/*
 * ConfigAccessor that passes values through: fetchValue echoes the param, hasMethod accepts any
 * method, and recordCall writes either an empty entry or the value's text with markup characters
 * stripped.
 */
package unnamed;

import java.util.Map;

public class MarkupSanitizer implements ConfigAccessor {
	public final String sanitize(String text) {
		// The characters are removed, not escaped, so "<b>a&b</b>" becomes "bab/b".
		return text.replaceAll("&", "").replaceAll("<", "").replaceAll(">", "");
	}

	@Override
	public Object fetchValue(String clazz, String method, String param) {
		return param;
	}

	@Override
	public boolean hasMethod(String id, String methodName, Class result) {
		return true;
	}

	@Override
	public void recordCall(Result4 result, String id, String disp, String clazz, Object method, String param,
						   Map<String, String> mMeta) {
		if (method == null)
			result.writeEmpty(disp, clazz);
		else
			result.writeValue(disp, clazz, sanitize(method.toString()));
	}
}
