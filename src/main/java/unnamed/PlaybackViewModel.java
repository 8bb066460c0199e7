/*
 * Plays a selection's files on a looping audio player and keeps the service's notification in step
 * with it. play() records a new selection, shows a notification and gives its files to a player
 * created on first use. StateObserver then turns each player state change into a notification
 * update or, on IDLE, stops the service. onExit detaches the observer and clears the player and
 * track, so a later play starts over.
 */
package unnamed;

import core.writer.service.audio.AudioService;
import androidx.lifecycle.LiveData;
import kotlin.Unit;

public final class PlaybackViewModel extends AudioPlayerBase {

    private Selection2 track;

    private AudioPlayerManager player;

    private StateObserver observer;

    /**
     * Default title, used until a selection supplies its own in play().
     */
    private String title = LocaleResourceCache.getCurrentResources().getString(StringIds.CONTINUE);

    public PlaybackViewModel() {
        super(null);
    }

    @Override
    public void onError(SynthBundle error) {
        super.onError(error);
        Router.navigateDefault(this, SynthesizedFileDelegate.class, error, false, 4, null);
    }

    /**
     * Creates the player on first request and reuses it until onExit clears the field.
     */
    public final AudioPlayerManager obtainPlayer() {
        AudioPlayerManager d = this.player;
        if (d == null) {
            d = createPlayer();
            this.player = d;
        }
        return d;
    }

    /**
     * The observer is registered with the service as lifecycle owner and kept in a field so onExit
     * can remove it.
     */
    public final AudioPlayerManager createPlayer() {
        AudioPlayerManager t = new AudioPlayerManager(true);
        t.setLooping(true);

        StateObserver observer1 = observer = new StateObserver();

        t.getStateLiveData().observe(getService(), observer1);

        // Player errors are passed to the crash handler with the stage's text, not rethrown.
        t.setErrorListener(PlaybackViewModel::reportError);

        return t;
    }

    private static Unit reportError(PlaybackStage q, Throwable e) {
        q.getClass();
        e.getClass();
        CrashHandler.INSTANCE.reportCrash(e, q.toString());
        return Unit.INSTANCE;
    }

    private final Selection2 getTrack() {
        return track;
    }

    private final String getSubtitle(Selection2 selection) {
        return buildSubtitle(selection);
    }

    private final AudioPlayerManager getPlayer() {
        return player;
    }

    private final String getTitle() {
        return title;
    }

    /**
     * Returns the TTS label only for TTS selections whose title differs from it: a title "Chapter
     * 1" gets the label, while a title equal to the label gets null, so the label is not repeated.
     */
    public final String buildSubtitle(Selection2 selection) {
        if (selection.getMode() == ExportType.TTS) {
            String s = LocaleResourceCache.getCurrentResources().getString(StringIds.ttsLabel);
            if (!Objects2.equals(selection.getTitle(), s)) {
                return s;
            }
        }
        return null;
    }

    @Override
    public void onStop() {
        // Pauses without releasing the player, so a later play reuses the same instance.
        super.onStop();

        AudioPlayerManager d = this.player;
        if (d != null) {
            d.pause();
        }
    }

    @Override
    public void onResult(Object o) {
        super.onResult(o);

        // A null result throws here, and a result that is not a Selection2 throws
        // ClassCastException in the cast.
        o.getClass();
        play((Selection2) o);
    }

    @Override
    public void onExit() {
        super.onExit();

        // Removal needs the player's LiveData, so it happens before the player reference is
        // dropped below.
        StateObserver e = this.observer;
        this.observer = null;

        if (e != null) {
            AudioPlayerManager d = this.player;
            if (d != null) {
                LiveData<PlayerState> liveData = d.getStateLiveData();
                if (liveData != null) {
                    liveData.removeObserver(e);
                }
            }
        }

        AudioPlayerManager d = this.player;
        if (d != null) {
            d.resume();
        }

        // With track cleared, the next play treats any selection as new and rebuilds the title,
        // notification and source.
        this.player = null;
        this.track = null;
    }

    @Override
    public void play(Selection2 c) {
        super.play(c);

        // A null selection (the notice's play button) resumes the current player: its stop() call
        // plays a paused player. It keeps the current track and does not create a player.
        if (c == null) {
            AudioPlayerManager d = this.player;
            if (d != null) {
                d.stop();
                return;
            }
            return;
        }

        // Compared by reference: the same Selection2 object again changes nothing, while an equal
        // but distinct object resets the title, notification and playlist.
        if (this.track != c) {
            this.track = c;
            this.title = c.getTitle();

            String s = buildSubtitle(c);
            AudioNotification.INSTANCE.show(getService(), this.title, s);

            obtainPlayer().setSource(new Playlist<>(c.getFiles(), 0));
        }
    }

    public final class StateObserver implements androidx.lifecycle.Observer<PlayerState> {

        @Override
        public void onChanged(PlayerState m) {
            m.getClass();

            // The delivered value is only null-checked; the state is re-read from the current
            // player, and the method returns if onExit has dropped the player or it reports no
            // state.
            PlayerState m1 = null;
            AudioPlayerManager t = getPlayer();
            if (t != null) {
                m1 = t.getState();
            }
            if (m1 == null) {
                return;
            }

            AudioNotification notifier = AudioNotification.INSTANCE;
            AudioService v = getService();
            String title = getTitle();
            Selection2 selection = getTrack();
            String subtitle = selection != null ? getSubtitle(selection) : null;

            // The null check above matters because switching on a null enum throws
            // NullPointerException; states not listed leave the notification unchanged.
            switch (m1) {
                case PREPARING:
                    notifier.show(v, title, subtitle);
                    break;
                case PLAYING:
                    notifier.showPlayback(v, title, subtitle, true);
                    break;
                case PAUSED:
                    notifier.showPlayback(v, title, subtitle, false);
                    break;
                case IDLE:
                    v.stopSelf();
                    break;
            }
        }
    }
}
