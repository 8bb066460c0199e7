/*
 * Holds mutable notification-channel settings, filled through Builder, and turns them into a
 * platform NotificationChannel. toNotificationChannel returns null below API 26 (O). Otherwise it
 * creates a new channel on each call from the current field values and applies them through the
 * ChannelSetters pass-throughs, adding a conversation id only on API 30 (R) and up. The defaults
 * are a shown badge, the system default notification sound, default notification audio attributes,
 * light colour 0, and lights and vibration off.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.util.Preconditions;

public class NotificationChannelSpec {
	
    public final String id;
    public CharSequence name;
    public int importance;
    public String description;
    public String group;
    public boolean showBadge = true;
    public Uri sound = Settings.System.DEFAULT_NOTIFICATION_URI;
    public boolean lightsEnabled;
    public int lightColor = 0;
    public long[] vibrationPattern;
    public boolean vibrationEnabled;
    public AudioAttributes audioAttributes;
    public String parentChannelId;
    public String conversationId;

    public NotificationChannelSpec(String id, int importance) {
        // A null id fails here with a NullPointerException from checkNotNull, not later when the
        // channel is built.
        this.id = Preconditions.checkNotNull(id);
        this.importance = importance;
        this.audioAttributes = Notification.AUDIO_ATTRIBUTES_DEFAULT;
    }

    public NotificationChannel toNotificationChannel() {
        // Callers must handle null on platforms older than API 26, where notification channels do
        // not exist.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return null;
        }
        NotificationChannel channel = ChannelSetters.create(id, this.name, this.importance);
        ChannelSetters.setDescription(channel, this.description);
        ChannelSetters.setGroup(channel, this.group);
        ChannelSetters.setShowBadge(channel, this.showBadge);
        // Sound and audio attributes are applied together in a single setSound call.
        ChannelSetters.setSound(channel, this.sound, this.audioAttributes);
        ChannelSetters.enableLights(channel, this.lightsEnabled);
        ChannelSetters.setLightColor(channel, this.lightColor);
        ChannelSetters.setVibrationPattern(channel, this.vibrationPattern);
        ChannelSetters.enableVibration(channel, this.vibrationEnabled);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Both ids are needed; if either is null, the channel is returned without a
            // conversation id.
            if (this.parentChannelId != null && this.conversationId != null) {
                ConversationSetter.setConversationId(channel, this.parentChannelId, this.conversationId);
            }
        }
        return channel;
    }


    public static class Builder {
        /**
         * This builder fills one spec, and build returns that same instance, so setter calls made
         * after build still change it.
         */
        public final NotificationChannelSpec channel;

        public Builder(String id, int importance) {
            this.channel = new NotificationChannelSpec(id, importance);
        }

        public Builder setName(CharSequence name) {
            this.channel.name = name;
            return this;
        }

        public Builder setVibrationEnabled(boolean vibrationEnabled) {
            this.channel.vibrationEnabled = vibrationEnabled;
            return this;
        }

        public Builder setVibrationPattern(long[] vibrationPattern) {
            // The pattern also sets the enabled flag: null or an empty array turns vibration off,
            // so a setVibrationEnabled call made after this one wins.
            this.channel.vibrationEnabled = vibrationPattern != null && vibrationPattern.length > 0;
            this.channel.vibrationPattern = vibrationPattern;
            return this;
        }

        public NotificationChannelSpec build() {
            return this.channel;
        }
    }

    /**
     * Wraps the API 30 setConversationId call, which runs only after the SDK check in
     * toNotificationChannel.
     */
    public static class ConversationSetter{

        public static void setConversationId(NotificationChannel channel, String parentChannelId, String conversationId) {
            channel.setConversationId(parentChannelId,conversationId);
        }
    }

    /**
     * One-line pass-throughs to NotificationChannel methods, each called only after the API 26
     * check.
     */
    public static class ChannelSetters {

        public static NotificationChannel create(String id, CharSequence name,
                                                 int importance) {
            return new NotificationChannel(id, name, importance);
        }

        public static void setDescription(NotificationChannel channel, String description) {
            channel.setDescription(description);
        }

        public static void setGroup(NotificationChannel channel, String group) {
            channel.setGroup(group);
        }

        public static void setShowBadge(NotificationChannel channel, boolean showBadge) {
            channel.setShowBadge(showBadge);
        }

        public static void setSound(NotificationChannel channel, Uri sound,
                                    AudioAttributes audioAttributes) {
            channel.setSound(sound, audioAttributes);
        }

        public static void setLightColor(NotificationChannel channel, int lightColor) {
            channel.setLightColor(lightColor);
        }

        public static void enableLights(NotificationChannel channel, boolean lights) {
            channel.enableLights(lights);
        }

        public static void setVibrationPattern(NotificationChannel channel,
                                               long[] vibrationPattern) {
            channel.setVibrationPattern(vibrationPattern);
        }

        public static void enableVibration(NotificationChannel channel, boolean vibration) {
            channel.enableVibration(vibration);
        }

    }
}
