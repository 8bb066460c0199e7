package unnamed

/**
 * Parsed representation of an offer period token.
 *
 * Supported inputs:
 * - Lifetime marker: the code of [OfferLifetime.LIFETIME] alone
 *   => lifetime()
 *
 * - One-time duration: "<digits><unit>"
 *   => OfferPeriod(count, duration, autoRenew = false)
 *
 * - Auto-renew duration: "<prefix><digits><unit>"
 *   (prefix is one char)
 *   => OfferPeriod(count, duration, autoRenew = true)
 */
data class OfferPeriod(
    val count: Int,
    val duration: OfferLifetime,
    val autoRenew: Boolean
) {
  /**
   * Human-readable formatting:
   * - LIFETIME => returns duration.code
   * - count <= 0 => null
   * - otherwise => "<maybe prefix><count><duration.code>"
   */
  fun formatPeriod(): String? {
    if (duration == OfferLifetime.LIFETIME) return duration.code.toString()
    if (count <= 0) return null
    val prefix = if (autoRenew) "" else ""
    return prefix + count + duration.code
  }

  companion object {
    private val lifetimePeriod: OfferPeriod by lazy(LazyThreadSafetyMode.NONE) { createDefault() }

    /**
     * Default representation:
     * - count = 1
     * - duration = LIFETIME
     * - autoRenew = false
     */
    private fun createDefault(): OfferPeriod =
        OfferPeriod(1, OfferLifetime.LIFETIME, false)

    /**
     * Shared lifetime period, created on first use.
     */
    fun lifetime(): OfferPeriod = lifetimePeriod

    /**
     * Parse a token into an OfferPeriod.
     *
     * Returns null for:
     * - empty input
     * - malformed input
     * - unknown unit
     * - count <= 0
     *
     * Exact patterns:
     * - lifetime code alone => lifetime
     * - "<digits><unit>" => one-time
     * - "<prefix><digits><unit>" => auto-renew
     */
    fun parse(raw: String?): OfferPeriod? {
      // Lifetime: exactly the lifetime code
      if (!raw.isNullOrEmpty() && raw.length == 1 && raw[0] == OfferLifetime.LIFETIME.code) {
        return lifetime()
      }

      // One-time duration: "<number><unit>"
      if (!raw.isNullOrEmpty() && raw.length >= 2 && raw[0].isDigit()) {
        val unit = CharUtils.lastChar(raw)
        if (unit.isLetter()) {
          val lifetime = OfferLifetime.asList().firstOrNull { unit == it.code }
          if (lifetime != null && lifetime != OfferLifetime.LIFETIME) {
            val count = NumberParser2.parseInt(raw.substring(0, raw.length - 1))
            if (count != null && count > 0) {
              return OfferPeriod(count, lifetime, autoRenew = false)
            }
          }
        }
      }

      // Auto-renew duration: "<prefix><number><unit>"
      if (!raw.isNullOrEmpty() && raw.startsWith("")) {
        if (raw.length < 3) return null

        val unit = CharUtils.lastChar(raw)
        val lifetime = OfferLifetime.asList().firstOrNull { unit == it.code }
        if (lifetime != null && lifetime != OfferLifetime.LIFETIME) {
          val count = NumberParser2.parseInt(raw.substring(1, raw.length - 1))
          if (count != null && count >= 1) {
            return OfferPeriod(count, lifetime, autoRenew = true)
          }
        }
        return null
      }

      return null
    }
  }
}
