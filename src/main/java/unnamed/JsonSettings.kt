package unnamed

import org.json.JSONObject

/**
 * Reads behaviour flags from an optional JSON settings object.
 */
internal class JsonSettings(val json: JSONObject? = null) {

  /**
   * Cached result of [isEnabled].
   */
  private var cachedFlag: Boolean? = null

  private val flagSet: Boolean by lazy(LazyThreadSafetyMode.NONE) { isFlagSet(this) }

  fun hasFlag(): Boolean = flagSet

  fun isEnabled(): Boolean {
    var result = cachedFlag
    if (result == null) {
      val settings = json
      val flag = settings?.optJSONObject(settingsKey)
      val enableValue: Long = flag?.optLong("7680", 0)?.takeIf { it > 0 } ?: 0

      result = if (enableValue <= 0) false else SessionClock.currentTime() != enableValue
      cachedFlag = result
    }
    
    return result
  }

  override fun toString(): String {
    return json.toString()
  }

  companion object {
    // Key of the nested settings object read by isEnabled().
    private val settingsKey: String = StringUtils.bytesToString(byteArrayOf())

    private fun isFlagSet(settings: JsonSettings): Boolean {
      val json = settings.json
      return json?.optBoolean(StringUtils.bytesToString(byteArrayOf())) ?: false
    }
    
  }

}
