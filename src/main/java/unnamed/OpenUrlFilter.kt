/*
 * Wraps an event flow so that each collection routes values through an OpenUrlFilterCollector,
 * which passes on only this ad's result events.
 */
package unnamed

import com.unity3d.ads.adplayer.else_
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OpenUrlFilter(
  private val upstream: Flow<else_>,
  private val adObject: AdObject
) : Flow<else_> {
  override suspend fun collect(collector: FlowCollector<else_>) {
    upstream.collect(OpenUrlFilterCollector(collector, adObject))
  }
}
