package unnamed

import com.unity3d.ads.adplayer.else_
import kotlinx.coroutines.flow.FlowCollector

class OpenUrlFilterCollector<T>(
  private val downstream: FlowCollector<T>,
  private val adObject: AdObject
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // The cast assumes every upstream value is an else_; any other type throws ClassCastException.
    val event = value as else_
    // Only result events that belong to this ad's opportunity are passed on
    if (event is else_.break_
      && event.for__4() == adObject.opportunityId.toUuid().toString()
    ) downstream.emit(value)
  }
}
