/*
 * Each call returns a new GetTopicsRequest.Builder, so callers never share builder state.
 */
package unnamed;

import android.adservices.topics.GetTopicsRequest;

public final class GetTopicsRequestFactory {

    public static GetTopicsRequest.Builder builder() {
        return new GetTopicsRequest.Builder();
    }
}
