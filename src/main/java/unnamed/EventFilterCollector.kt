/*
 * Forwards only JSON strings whose eventType is AD_REFRESH.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

internal class EventFilterCollector(
    private val downstream: FlowCollector<String>,
    private val adRefresh: AdRefresh,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Malformed JSON yields null and is dropped.
        val eventType = runCatching { JSONObject(value).optString("eventType") }.getOrNull()
        if (eventType == "AD_REFRESH") downstream.emit(value)
    }
}
