/*
 * Keeps JSON objects in a concurrent map, hands that map to JsonResourceCache through
 * getJsonCache, and looks up arrays with findArray under fixed companion keys.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONObject

class JsonCacheStore(settingsReader: SettingsReader) : JsonResourceCache(settingsReader) {

    /**
     * ConcurrentHashMap allows concurrent access but rejects null keys and values.
     */
    val cache: MutableMap<String, JSONObject> = ConcurrentHashMap<String, JSONObject>()

    override fun getJsonCache(): MutableMap<String, JSONObject> = cache

    /**
     * A null key returns null without a lookup; the other getters take only non-null keys.
     */
    fun getPrimaryArray(key: String?): JSONArray? = key?.let {
        findArray(primaryKey, it)
    }

    fun getSecondaryArray(key: String): JSONArray = findArray(secondaryKey, key)

    fun getTertiaryArray(key: String): JSONArray = findArray(tertiaryKey, key)

    companion object {
        // Each key is built once, from a byte array through bytesToString, when the companion is
        // initialised.
        private val tertiaryKey: String = JvmStringsKt.bytesToString(byteArrayOf())
            get() = field


        private val primaryKey: String = JvmStringsKt.bytesToString(byteArrayOf())
            get() = field


        private val secondaryKey: String = JvmStringsKt.bytesToString(byteArrayOf())
            get() = field


        private val fallbackKey: String = JvmStringsKt.bytesToString(byteArrayOf())
            get() = field
    }

}
