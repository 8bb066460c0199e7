package unnamed;

import android.media.MediaPlayer;

/** Stops and releases the audio player's MediaPlayer; a player in a state that refuses is left as it is. */
public final class PlayerReleaser {
    public static void stop(MediaPlayer player) {
        try {
            player.stop();
        } catch (IllegalStateException e) {
            // not prepared yet: nothing plays
        }
    }

    public static void release(MediaPlayer player) {
        stop(player);
        player.release();
    }
}
