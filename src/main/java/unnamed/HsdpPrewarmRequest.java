/*
 * Immutable value object for a prewarm request, holding the target package, a referrer, extra
 * query parameters and an optional window token. Equality and hashing cover all four values, and
 * equals accepts any PrewarmRequest by comparing through its accessors. The package name, referrer
 * and params are dereferenced directly, so they must not be null; only windowToken may be null.
 */
package unnamed;

import android.os.IBinder;

import java.util.Map;

public final class HsdpPrewarmRequest extends PrewarmRequest {
    public final String targetAppPackageName;
    public final Map extraQueryParams;
    public final String referrer;
    public final IBinder windowToken;

    public HsdpPrewarmRequest(String targetAppPackageName, String referrer, Map extraQueryParams, IBinder windowToken, PrewarmRequestMarker marker) {
        this.targetAppPackageName = targetAppPackageName;
        this.referrer = referrer;
        this.extraQueryParams = extraQueryParams;
        this.windowToken = windowToken;
    }

    @Override
    public final String targetAppPackageName() {
        return this.targetAppPackageName;
    }

    @Override
    public final IBinder windowToken() {
        return this.windowToken;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof PrewarmRequest) {
            PrewarmRequest request = (PrewarmRequest) other;
            if (this.targetAppPackageName.equals(request.targetAppPackageName()) && this.referrer.equals(request.referrer()) && this.extraQueryParams.equals(request.extraQueryParams())) {
                IBinder iBinder = this.windowToken;
                // Two null tokens count as equal; a null token never equals a non-null one.
                if (iBinder != null ? iBinder.equals(request.windowToken()) : request.windowToken() == null) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds each field as (h * 1000003) ^ fieldHash, starting from packageHash ^ 1000003; a
        // null token contributes 0, which matches equals treating two null tokens as equal.
        int hashCode = ((((this.targetAppPackageName.hashCode() ^ 1000003) * 1000003) ^ this.referrer.hashCode()) * 1000003) ^ this.extraQueryParams.hashCode();
        IBinder iBinder = this.windowToken;
        return (hashCode * 1000003) ^ (iBinder == null ? 0 : iBinder.hashCode());
    }

    @Override
    public final Map<String, String> extraQueryParams() {
        return this.extraQueryParams;
    }

    @Override
    public final String referrer() {
        return this.referrer;
    }

    @Override
    public final String toString() {
        IBinder iBinder = this.windowToken;
        String paramsText = this.extraQueryParams.toString();
        // String.valueOf prints a null token as "null" instead of throwing.
        String tokenText = String.valueOf(iBinder);
        return "HsdpPrewarmRequest{targetAppPackageName=" + this.targetAppPackageName + ", referrer=" + this.referrer + ", extraQueryParams=" + paramsText + ", windowToken=" + tokenText + "}";
    }
}
