package unnamed

import javax.inject.Inject
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes

/**
 * Sessions runtime configuration values, taken from [primaryProvider] and, where it has no valid
 * value, from [fallbackProvider].
 */
class SessionSettings @Inject constructor(
  val primaryProvider: ValueSource,
  val fallbackProvider: ValueSource
) {
  /** Defaults to 1.0 if neither provider has a rate within 0.0..1.0. */
  val samplingRate: Double
    get() =
      primaryProvider.getScore()?.toDouble()?.takeIf { it.isValidFraction() }
        ?: fallbackProvider.getScore()?.toDouble()?.takeIf { it.isValidFraction() }
        ?: 1.0

  /** Refreshes the settings of both providers, one after the other. */
  suspend fun updateSettings() {
    // Sequential, so the fallback refresh starts only after the primary one finishes, and an
    // exception from the primary skips the fallback.
    primaryProvider.refresh()
    fallbackProvider.refresh()
  }

  /**
   * Session restart timeout; defaults to 30 minutes if neither provider has a positive, finite
   * one.
   */
  val sessionRestartTimeout: Duration
    get() =
      primaryProvider.getFlow()?.takeIf { it.isValid() }
        ?: fallbackProvider.getFlow()?.takeIf { it.isValid() }
          ?: 30.minutes

  /** Whether sessions are enabled. */
  val sessionsEnabled: Boolean
    get() =
      primaryProvider.isEnabled()
        ?: fallbackProvider.isEnabled()
        ?: true

  /**
   * Both ends are included, so 0.0 and 1.0 are accepted; NaN is outside the range and falls
   * through to the next source.
   */
  fun Double.isValidFraction() = this in 0.0..1.0
  /**
   * Zero, negative and infinite durations fail, so the next source or 30 minutes is used.
   */
  fun Duration.isValid() = isPositive() && isFinite()

  companion object
}
