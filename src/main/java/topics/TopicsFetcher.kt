/*
 * Wraps the Android Topics API in a suspend call. fetchTopics builds a GetTopicsRequest through
 * buildRequest and suspends until the TopicsManager callback returns a response. It then copies
 * each topic into a TopicInfo inside a TopicsResult. Subclasses can override either step.
 */
package topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import compat.ApiCalls
import concurrent.DirectExecutor
import kotlinx.coroutines.suspendCancellableCoroutine
import outcome.ResumingReceiver

abstract class TopicsFetcher(
    val topicsManager: TopicsManager
) {

    open fun buildRequest(request: TopicsRequest): GetTopicsRequest {
        return ApiCalls.applyRequestOptions(GetTopicsRequest.Builder()).build()
    }

    open suspend fun fetchTopics(request: TopicsRequest): TopicsResult {
        val topicsRequest = buildRequest(request)

        // getTopics runs its callback on a DirectExecutor, and the ResumingReceiver is given the
        // continuation to resume with the response.
        val response = suspendCancellableCoroutine<GetTopicsResponse> { continuation ->
            topicsManager.getTopics(
                topicsRequest,
                DirectExecutor(0),
                ResumingReceiver(continuation)
            )
        }

        val topicList = ArrayList<TopicInfo>()

        // Topics keep their response order, and an empty response yields an empty TopicsResult.
        for (topic in response.topics) {
            val modelVersion = topic.modelVersion
            val taxonomyVersion = topic.taxonomyVersion
            val topicId = topic.topicId

            topicList.add(
                TopicInfo(
                    topicId,
                    modelVersion,
                    taxonomyVersion
                )
            )
        }

        return TopicsResult(topicList)
    }

}
