/*
 * Creates a new, empty android.media.metrics PlaybackErrorEvent builder on each call, for the
 * caller to fill in.
 */
package unnamed;

import android.media.metrics.PlaybackErrorEvent;

public final class PlaybackErrorEventFactory {

  /** Returns a new {@link PlaybackErrorEvent.Builder}. */
  public static PlaybackErrorEvent.Builder newBuilder() {
    return new PlaybackErrorEvent.Builder();
  }

}
