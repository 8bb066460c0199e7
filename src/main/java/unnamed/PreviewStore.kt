package unnamed

import com.tencent.mmkv.MMKV

/**
 * The MMKV store of the text previews that PreviewTextCache keeps, one string under each key.
 */
object PreviewStore {
    private val store: MMKV by lazy { MMKV.mmkvWithID("preview_text_cache") }

    val keys: Array<String>?
        get() = store.allKeys()

    fun read(key: String): String = store.decodeString(key, "") ?: ""

    fun write(key: String, value: String) {
        store.encode(key, value)
    }

    fun remove(key: String) {
        store.removeValueForKey(key)
    }
}
