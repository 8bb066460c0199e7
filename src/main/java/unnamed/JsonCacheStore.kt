package unnamed

import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONObject

class JsonCacheStore(settingsReader: SettingsReader) : BaseJsonStore(settingsReader) {

    override val cache: MutableMap<String, JSONObject> = ConcurrentHashMap<String, JSONObject>()

    fun getPrimaryArray(key: String?): JSONArray? = key?.let {
        findArray(primaryKey, it)
    }

    fun getSecondaryArray(key: String): JSONArray = findArray(secondaryKey, key)

    fun getTertiaryArray(key: String): JSONArray = findArray(tertiaryKey, key)

    companion object {
        private val tertiaryKey: String = StringUtils.bytesToString(byteArrayOf())
            get() = field


        private val primaryKey: String = StringUtils.bytesToString(byteArrayOf())
            get() = field


        private val secondaryKey: String = StringUtils.bytesToString(byteArrayOf())
            get() = field


        private val fallbackKey: String = StringUtils.bytesToString(byteArrayOf())
            get() = field
    }

}
