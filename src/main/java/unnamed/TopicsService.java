/*
 * Gives the base provider the context's TopicsManager system service and builds each request with
 * TopicsRequestFactory's observation variant.
 */
package unnamed;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.TopicsManager;
import android.content.Context;

public final class TopicsService extends TopicsProvider {
    public TopicsService(Context context) {
        super(context.getSystemService(TopicsManager.class));
    }

    @Override
    public GetTopicsRequest buildRequest(TopicsParams topicsParams) {

        return TopicsRequestFactory.INSTANCE.createRequestWithObservation(topicsParams);
    }
}
