/*
 * Groups static helpers for performance logging: a condition check that reports failures,
 * long-to-int clamping, a cached lookup of a logcat meta-data flag, and URL clean-up and
 * truncation built on HttpUrl.parse. Only the meta-data lookup keeps state, in a static field.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;

public class PerfUtils {

	public static void assertOrLog(final boolean condition,
										 @NonNull final String message) {

		if (condition) {
			return;
		}
		MiscellaneousUtils.fail(message);
	}

	public static int clampToInt(final long updateValue) {
		final long maxValue = Integer.MAX_VALUE;
		final long minValue = Integer.MIN_VALUE;
		final long clampedValue;
		// For example, 3000000000 clamps to 2147483647, while values in range pass through
		// unchanged.
		if (updateValue > maxValue) {
			clampedValue = maxValue;
		} else if (updateValue < minValue) {
			clampedValue = minValue;
		} else {
			clampedValue = updateValue;
		}
		return (int) clampedValue;
	}

	public static Boolean perfLogcatEnabled;

	public static boolean isPerfLogcatEnabled(@NonNull final Context context) {

		// A cached answer is reused. A failed lookup returns false without caching, so later calls
		// try again.
		if (perfLogcatEnabled != null) {
			return perfLogcatEnabled;
		}
		// Else we need to do lookup
		try {
			final PackageManager pm = context.getPackageManager();
			final String packageName = context.getPackageName();
			final ApplicationInfo ai = pm.getApplicationInfo(packageName,
					PackageManager.GET_META_DATA);
			final Bundle bundle = ai.metaData;
			perfLogcatEnabled = bundle.getBoolean("firebase_performance_logcat_enabled", false);

			return perfLogcatEnabled.booleanValue();
		} catch (final PackageManager.NameNotFoundException | NullPointerException exc) {
			DebugLogger.getInstance().debug("No perf logcat meta data found " + exc.getMessage());
			return false;
		}
	}

	public static String cleanUrl(String urlToClean) {
		String cleanUrl = urlToClean;
		// Drops user info, query and fragment from a parsable URL
		final HttpUrl url2 = HttpUrl.parse(urlToClean);
		if (url2 != null) {
			// An unparsable string is returned unchanged.
			cleanUrl = url2.newBuilder().username("").password("").query(null).fragment(null).toString();
		}
		return cleanUrl;
	}

	public static String truncateToSegment(final String idFieldValue,
										   final int limit) {

		final String url = idFieldValue;
		if (url.length() <= limit) {
			return url;
		}
		// For example, "abc/def" with limit 3 has '/' at index 3 and returns "abc". A string no
		// longer than limit is returned whole.
		if (url.charAt(limit) == '/') {
			return url.substring(0, limit);
		}

		final HttpUrl url2 = HttpUrl.parse(url);
		if (url2 == null) {
			return url.substring(0, limit);
		}
		final String path = url2.getPath();
		// Does it have parent path?
		final int rootIndex = path.lastIndexOf('/');
		// If yes, go to the parent
		if (rootIndex >= 0) {
			// Truncate more
			final int slashIndex = url.lastIndexOf('/', limit - 1);
			if (slashIndex >= 0) {
				return url.substring(0, slashIndex);
			}
		}
		return url.substring(0, limit);
	}
}
