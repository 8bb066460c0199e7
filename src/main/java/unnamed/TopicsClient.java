package unnamed;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.GetTopicsResponse;
import android.adservices.topics.TopicsManager;
import android.content.Context;

/**
 * {@link TopicsProvider} backed by the system {@link TopicsManager}.
 */
public final class TopicsClient extends TopicsProvider {

    /**
     * Create an instance of {@link TopicsClient}.
     *
     * @param context The context used to obtain the {@link TopicsManager}.
     */
    public TopicsClient(Context context) {
        // getSystemService returns null where the topics service is unavailable, and that result
        // is passed on unchecked.
        super(context.getSystemService(TopicsManager.class));
    }

    /**
     * Both conversions delegate to shared singletons, so this class holds no state beyond the
     * manager.
     */
    @Override
    public TopicsResult toResponseModel(GetTopicsResponse response) {
        return TopicsResponseMapper.INSTANCE.toTopicsWithEncrypted(response);
    }

    @Override
    public GetTopicsRequest toRequest(TopicsParams params) {
        return TopicsRequestFactory.INSTANCE.createRequestWithObservation(params);
    }
}
