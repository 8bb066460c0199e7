package unnamed;

import android.media.metrics.PlaybackErrorEvent;

public final class PlaybackErrorEvents {
   /**
    * Returns a new builder on every call; nothing is shared between callers.
    */
   public static PlaybackErrorEvent.Builder newBuilder() {
      return new PlaybackErrorEvent.Builder();
   }
}
