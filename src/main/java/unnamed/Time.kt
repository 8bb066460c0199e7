package unnamed

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Models an instance of `time` or `duration` in millis.
 *
 * Serialized together with the same value in micros and in seconds.
 */
@Serializable
@SerialName("com.google.firebase.sessions.Time")
internal data class Time(val ms: Long) {
  /**
   * For example, ms = 1500 gives us = 1500000 and seconds = 1; division truncates toward zero, so
   * -1500 gives -1.
   */
  val us: Long = ms.times(1000)
  val seconds: Long = ms.div(1000)

  /** Difference between two times as a [Duration]. */
  operator fun minus(other: Time): Duration {
    // Negative when other is the later time.
    return (ms - other.ms).milliseconds
  }
}
