/*
 * Builds GetTopicsRequest objects from TopicsParams. Both variants copy the SDK name, and the
 * second also copies the observation-recording flag.
 */
package unnamed;

import android.adservices.topics.GetTopicsRequest;

public final class TopicsRequestFactory {
    public static final TopicsRequestFactory INSTANCE = new TopicsRequestFactory();

    public final GetTopicsRequest createRequest(TopicsParams params) {
        // getClass() on params, and later on the built request, throws NullPointerException at
        // once if either is null.
        params.getClass();
        GetTopicsRequest request = GetTopicsRequestFactory.builder()
                .setAdsSdkName(params.getAdsSdkName())
                .build();
        request.getClass();
        return request;
    }

    /**
     * Differs from createRequest only by passing shouldRecordObservation to the builder.
     */
    public final GetTopicsRequest createRequestWithObservation(TopicsParams params) {
        params.getClass();
        GetTopicsRequest request = GetTopicsRequestFactory.builder()
                .setAdsSdkName(params.getAdsSdkName())
                .setShouldRecordObservation(params.shouldRecordObservation())
                .build();
        request.getClass();
        return request;
    }
}
