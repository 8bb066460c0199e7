/*
 * Wraps an optional JSONObject and exposes string getters, where each getKeyN reads the companion
 * constant KEY_N through optString.
 */
package unnamed

import org.json.JSONObject

/**
 * With a null json, every getter returns null. With a non-null json, optString gives an empty
 * string for a missing key, so null means only that no object was given.
 */
class JsonWrapper(private val json: JSONObject? = null) { // JSONObject 객체를 래핑하는 클래스입니다.

    fun getKey12(): String? {
        // KEY_12에 해당하는 문자열을 반환합니다. JSONObject가 null인 경우 null을 반환합니다.
        return json?.optString(KEY_12)
    }

    /**
     * Like the other getters, a value that is not a string is coerced to its string form by
     * optString rather than rejected.
     */
    fun getKey18(): String? {
        return json?.optString(KEY_18)
    }

    fun getKey2(): String? {
        return json?.optString(KEY_2)
    }

    fun getKey1(): String? {
        return json?.optString(KEY_1)
    }

    fun getKey7(): String? {
        return json?.optString(KEY_7)
    }

    fun getKey15(): String? {
        return json?.optString(KEY_15)
    }

    fun getKey6(): String? {
        return json?.optString(KEY_6)
    }

    fun getKey16(): String? {
        return json?.optString(KEY_16)
    }

    fun getKey19(): String? {
        return json?.optString(KEY_19)
    }

    fun getKey9(): String? {
        return json?.optString(KEY_9)
    }

    fun getKey11(): String? {
        return json?.optString(KEY_11)
    }

    fun getKey13(): String? {
        return json?.optString(KEY_13)
    }

    fun getKey5(): String? {
        return json?.optString(KEY_5)
    }

    fun getKey20(): String? {
        return json?.optString(KEY_20)
    }

    fun getKey4(): String? {
        return json?.optString(KEY_4)
    }

    fun getKey17(): String? {
        return json?.optString(KEY_17)
    }

    fun getKey8(): String? {
        return json?.optString(KEY_8)
    }

    fun getKey14(): String? {
        return json?.optString(KEY_14)
    }

    fun getKey3(): String? {
        return json?.optString(KEY_3)
    }

    /**
     * For a null json this returns the text "null" through Kotlin's nullable toString instead of
     * throwing.
     */
    override fun toString(): String {
        // JSONObject를 문자열로 반환합니다.
        return json.toString()
    }

    /**
     * The key names are computed once, when the companion is first initialized, by calling asStr
     * on byte arrays. After that, the getters only read the resulting strings.
     */
    companion object {
        private val KEY_1 = byteArrayOf().asStr()

        private val KEY_2 = byteArrayOf().asStr()

        private val KEY_3 = byteArrayOf().asStr()

        private val KEY_4 = byteArrayOf().asStr()

        private val KEY_5 = byteArrayOf().asStr()

        private val KEY_6 = byteArrayOf().asStr()

        private val KEY_7 = byteArrayOf().asStr()

        private val KEY_8 = byteArrayOf().asStr()

        private val KEY_9 = byteArrayOf().asStr()

        private val KEY_10 = byteArrayOf().asStr()

        private val KEY_11 = byteArrayOf().asStr()

        private val KEY_12 = byteArrayOf().asStr()

        private val KEY_13 = byteArrayOf().asStr()

        private val KEY_14 = byteArrayOf().asStr()

        private val KEY_15 = byteArrayOf().asStr()

        private val KEY_16 = byteArrayOf().asStr()

        private val KEY_17 = byteArrayOf().asStr()

        private val KEY_18 = byteArrayOf().asStr()

        private val KEY_19 = byteArrayOf().asStr()

        private val KEY_20 = byteArrayOf().asStr()
    }
}
