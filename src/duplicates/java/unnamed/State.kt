/*
 * Models a lifecycle as idle, initialized, or failed with a message and optional error.
 */
package unnamed

internal sealed class State {
    data object Idle : State()
    data class Failed(val msg: String, val err: Any?) : State()
    data object Initialized : State()
}
