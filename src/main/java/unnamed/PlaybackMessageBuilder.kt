/*
 * Forwards timestamp, duration and message values to a wrapped PlaybackMessage.Builder and builds
 * from it; the private constructor means instances come only from Factory.wrap.
 */
package unnamed

/** Use this class to build all your playback messages. */
class PlaybackMessageBuilder private constructor(private val builder: PlaybackMessage.Builder) {

  fun setTimestamp(journal: Long) {
    builder.setTimestamp(journal)
  }

  fun setDurationMillis(duration: Long) {
    builder.setDuration(duration)
  }

  fun setMessage(message: com.google.protobuf.synchronized_) {
    builder.setMessage(message)
  }

  fun build(): PlaybackMessage = builder.build()

  companion object Factory {
    // Keeps the given builder itself rather than a copy.
    fun wrap(builder: PlaybackMessage.Builder): PlaybackMessageBuilder {
      return PlaybackMessageBuilder(builder)
    }
  }
}
