/*
 * Playback control that can queue or immediately play a SocketChannelSource, and stop.
 */
package unnamed;

public interface Playback extends PlaybackControl{
  void enqueue(SocketChannelSource source);
  void play(SocketChannelSource source);
  void stop();
}
