package unnamed;

import java.util.Map;

import androidx.annotation.NonNull;

/**
 * Intercepts the ad preferences together with a params Map and returns the preferences to use.
 */
public interface RequestInterceptor {
    AdPreferences intercept(@NonNull final AdPreferences preferences, @NonNull final Map<String, Object> params);
}
