/*
 * Fetches advertising topics from the platform TopicsManager. It first builds a GetTopicsRequest
 * carrying the request's SDK name, then suspends until the manager's callback delivers a response
 * or error. Finally it maps each returned topic's taxonomy version, model version and id into a
 * TopicSet.
 */
package unnamed

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import androidx.core.os.asOutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine

open class TopicsDataSource(private val topicsManager: TopicsManager) :
    ProviderFactory2() {
    fun toTopicsResult(response: GetTopicsResponse): TopicSet {
        var topics = response.topics.map { Topic2(it.taxonomyVersion, it.modelVersion, it.topicId) }
        return TopicSet(topics = topics)
    }

    override suspend fun fetch(request: TopicsRequest): TopicSet {
        val request = request.buildRequest()
        val response = requestTopics(request)

        return toTopicsResult(response)
    }

    suspend fun requestTopics(request: GetTopicsRequest): GetTopicsResponse =
        suspendCancellableCoroutine<GetTopicsResponse> { coroutine ->
            topicsManager.getTopics(request, Runnable::run, coroutine.asOutcomeReceiver())
        }


    /**
     * Open so subclasses can change how the platform request is assembled.
     */
    open fun TopicsRequest.buildRequest(): GetTopicsRequest {
        val request = TopicsRequestFactory.builder().setAdsSdkName(this.sdkName).build()

        return request
    }
}
