/*
 * Serializable record of a process id and UUID, stored under a fixed serial name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.google.firebase.sessions.ProcessData")
data class ProcessData(val pid: Int, val uuid: String) {
    companion object {}
}
