/*
 * Holds an untyped value; unwrap casts it to NetworkRequest, throwing if it is another type.
 */
package unnamed

import android.net.NetworkRequest

data class NetworkRequestCompat(val wrapped: Any? = null) {
    companion object {
        val TAG: String = LogTags.createTag("NetworkRequestCompat")
    }

    fun unwrap(): NetworkRequest? {
        return wrapped as NetworkRequest?
    }
}
