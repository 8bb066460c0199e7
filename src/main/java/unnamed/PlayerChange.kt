/*
 * Describes a player change, either a mute state or a new volume.
 */
package unnamed

sealed class PlayerChange {
  data class MuteChange(val isMuted: Boolean) : PlayerChange()
  data class VolumeChange(val volume: Double) : PlayerChange()
}
