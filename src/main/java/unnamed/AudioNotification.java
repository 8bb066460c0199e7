/*
 * Builds and posts the audio service's notifications. The foreground variants (show, showPlayback
 * and showProgress) all go through showCustom, which hands display a lambda that sets the title,
 * the optional text and ongoing, then either runs a caller's customizer or falls back to an
 * indeterminate progress bar. showPlayback's customizer installs a RemoteViews layout whose
 * play/pause and close buttons fire AudioService pending intents, while showProgress's customizer
 * sets a determinate bar. showWithIntent instead goes through request under AUDIO_SAVED_URI with
 * an auto-cancelling, non-ongoing notice.
 */
package unnamed;

import android.view.View;
import android.app.PendingIntent;
import android.widget.RemoteViews;

import core.writer.service.audio.AudioService;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Notifications for the audio service, posted on the AUDIO_SERVICE channel. Vibration is switched
 * off for this channel in onConfigure.
 */
public final class AudioNotification extends AbstractTextQuery {
    /**
     * Shared instance; populateViews builds its RemoteViews through this object, not through the
     * instance whose showPlayback was called.
     */
    public static final AudioNotification INSTANCE = new AudioNotification();
    /** The ids of the service's foreground notice and of the notice of a saved file. */
    public static final int AUDIO_SERVICE_RUNNING = 0x4301;
    public static final int AUDIO_SAVED_URI = 0x4302;

    public AudioNotification() {
        super(StringIds.audioService, Identified.AUDIO_SERVICE);
    }

    // Bit 8 of the mask means the customizer was left out.
    public static void showCustomDefaults(AudioNotification audioNotification, ForegroundService host, String title, String subtitle, Function1 customizer, int mask, Object unused) {
        // show always passes mask 8, so its customizer is always dropped here; the final Object
        // argument is never read.
        if ((mask & 8) != 0) {
            customizer = null;
        }
        audioNotification.showCustom(host, title, subtitle, customizer);
    }

    public final void show(ForegroundService host, String title, String subtitle) {
        // With the customizer gone, configureNotification takes its fallback branch and shows an
        // indeterminate bar at max 100, value 0.
        showCustomDefaults(this, host, title, subtitle, null, 8, null);
    }

    public final void showPlayback(ForegroundService host, String title, String subtitle, final boolean isPlaying) {
        // The same title and subtitle go both into the notification fields and into the custom
        // layout; isPlaying picks the button icon and the action the button sends.
        showCustom(host, title, subtitle, builder -> populateViews(title, subtitle, isPlaying, builder));
    }

    public final void showProgress(ForegroundService host, String title, String subtitle, final float progress) {
        // progress is expected as a fraction from 0 to 1; setProgressBar scales it to a percent
        // and clamps it.
        showCustom(host, title, subtitle, builder -> setProgressBar(progress, builder));
    }

    /** Takes the service's foreground notice away. */
    public final void showRunning() {
        cancel(AUDIO_SERVICE_RUNNING);
    }

    public final boolean showWithIntent(final String title, final String subtitle, final PendingIntent contentIntent) {
        // Returns whatever request reports; this notice uses its own id, so it stands apart from
        // the foreground notice that showRunning cancels.
        return request(AUDIO_SAVED_URI, builder -> configureContent(title, subtitle, contentIntent, builder));
    }

    @Override
    public void onConfigure(NotificationChannelSpec.Builder builder) {
        super.onConfigure(builder);
        // These run after super.onConfigure, so they override any vibration settings the
        // superclass applied to the channel.
        builder.setVibrationEnabled(false);
        builder.setVibrationPattern(null);
    }

    public final RemoteViews createRemoteViews(String title, String subtitle, boolean isPlaying) {
        // One RemoteViews object is built per call, and populateViews uses it as both the normal
        // and the expanded view.
        RemoteViews remoteViews = new RemoteViews("core.writer", AppResourceIds.audioNotificationLayout);
        remoteViews.setTextViewText(ResourceIds12.audioTitle, title);
        // A null or empty subtitle hides the view (View.GONE) instead of leaving a blank
        // line.
        if (subtitle == null || subtitle.length() == 0) {
            remoteViews.setViewVisibility(ResourceIds12.audioSubtitle, View.GONE);
        } else {
            remoteViews.setTextViewText(ResourceIds12.audioSubtitle, subtitle);
        }
        // The icon shows what a tap will do: the pause icon while playing, the play icon while
        // paused; the click intent below sends the matching action string.
        remoteViews.setImageViewResource(ResourceIds12.playPauseButton, isPlaying ? DrawableIds2.pauseIcon : DrawableIds2.playIcon);
        AudioService.Companion companion = AudioService.Companion;
        remoteViews.setOnClickPendingIntent(ResourceIds12.playPauseButton, companion.createPendingIntent(isPlaying ? "audio_service_action_pause" : "audio_service_action_play"));
        // The close button sends the shutdown action whatever the playback state.
        remoteViews.setOnClickPendingIntent(ResourceIds12.closeButton, companion.createPendingIntent("audio_service_action_shutdown"));
        return remoteViews;
    }

    public final void showCustom(ForegroundService host, final String title, final String subtitle, final Function1<? super NotificationSpec.Builder, Unit> customizer) {
        // Every custom variant shares the AUDIO_SERVICE_RUNNING id, the id showRunning takes away.
        display(AUDIO_SERVICE_RUNNING, host, builder -> configureNotification(title, subtitle, customizer, builder));
    }

    public static final Unit populateViews(String title, String subtitle, boolean isPlaying, NotificationSpec.Builder builder) {
        RemoteViews remoteViews = INSTANCE.createRemoteViews(title, subtitle, isPlaying);
        builder.setContentView(remoteViews);
        builder.setBigContentView(remoteViews);
        return Unit.INSTANCE;
    }

    public static final Unit configureNotification(String title, String subtitle, Function1<? super NotificationSpec.Builder, Unit> customizer, NotificationSpec.Builder builder) {
        builder.setTitle(title);
        if (subtitle != null) {
            builder.setText(subtitle);
        }
        builder.setOngoing(true);
        // A customizer takes over completely, so no default progress bar is set when one is given;
        // showPlayback therefore shows no bar at all.
        if (customizer != null) {
            customizer.invoke(builder);
        } else {
            builder.setProgress(100, 0, true);
        }
        return Unit.INSTANCE;
    }

    public static final Unit setProgressBar(float progress, NotificationSpec.Builder builder) {
        // The float-to-int cast truncates rather than rounds. Example: 0.456 becomes 45.6, then
        // 45; -0.2 gives -20, clamped to 0; 1.5 gives 150, clamped to 100.
        builder.setProgress(100, kotlin.ranges.RangesKt.coerceIn((int) (progress * 100), 0, 100), false);
        return Unit.INSTANCE;
    }

    public static final Unit configureContent(String title, String subtitle, PendingIntent contentIntent, NotificationSpec.Builder builder) {
        builder.setTitle(title);
        if (subtitle != null) {
            builder.setText(subtitle);
        }
        builder.setAutoCancel(true);
        // A null contentIntent leaves the content intent unset, while title and auto-cancel still
        // apply.
        if (contentIntent != null) {
            builder.setContentIntent(contentIntent);
        }
        return Unit.INSTANCE;
    }
}
