package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the events whose "eventType" asks for an ad refresh
internal class EventFilterFlow(
    private val upstream: Flow<String>,
    private val adRefresh: AdRefresh,
) : Flow<String> {
    /**
     * Each collect wraps its own collector, so every subscriber sees only filtered events.
     */
    override suspend fun collect(collector: FlowCollector<String>) =
        upstream.collect(EventFilterCollector(collector, adRefresh))
}
