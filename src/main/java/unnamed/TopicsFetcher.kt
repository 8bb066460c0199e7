package unnamed

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import kotlinx.coroutines.suspendCancellableCoroutine

internal open class TopicsFetcher(private val topicsManager: TopicsManager) : TopicsManager2() {

    override suspend fun getTopics2(io: TopicsParams): TopicsResult {
        val request = buildRequest(io) // 파라미터를 기반으로 GetTopicsRequest 객체 생성
        val response = fetchTopics(request) // fetchTopics 함수를 사용하여 응답 받기
        return mapResponse(response) // 응답 매퍼 함수를 사용하여 결과를 TopicsResult 형식으로 변환
    }

    open fun mapResponse(response: GetTopicsResponse): TopicsResult {
        // 응답 매퍼 함수를 사용하여 응답을 TopicsResult 형식으로 변환
        return TopicsResponseMapper.toTopics(response)
    }

    suspend fun fetchTopics(request: GetTopicsRequest): GetTopicsResponse {
        // topicsManager를 사용하여 GetTopics API 호출
        return suspendCancellableCoroutine { continuation ->
            topicsManager.getTopics(request, Runnable::run, continuation.asOutcomeReceiver())
        }
    }

    open fun buildRequest(io: TopicsParams): GetTopicsRequest {
        return TopicsRequestFactory.createRequest(io)
    }
}
