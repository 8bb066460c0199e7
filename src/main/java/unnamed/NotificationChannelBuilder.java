/*
 * Collects notification channel settings in plain fields and turns them into an Android
 * NotificationChannel in build(). The nested Builder sets fields fluently and hands back the
 * holder; build() on the holder then applies each setting through ChannelSetters, returning null
 * below API 26. Conversation linkage is applied only from API 30 and only when both the parent
 * channel id and conversation id are set.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

public class NotificationChannelBuilder {

    /**
     * Passed through ViewChecks.checkId in the constructor before being stored.
     */
    public final String id;

    /**
     * Builder.setVibrationPattern sets this from the pattern, but a later setVibrationEnabled call
     * overrides it.
     */
    public boolean vibrationEnabled;

    public boolean lightsEnabled;

    public CharSequence name;

    public int importance;

    public String description;

    public String group;

    public String conversationId;

    public String parentChannelId;

    public boolean showBadge;

    public AudioAttributes audioAttributes;

    public Uri sound;

    public int lightColor;

    public long[] vibrationPattern;

    /**
     * Defaults: badge shown, system default notification sound with default audio attributes,
     * light color 0, lights and vibration off, and name, description and group null until set.
     */
    public NotificationChannelBuilder(String id, int importance) {
        this.id = ViewChecks.checkId(id);
        this.importance = importance;
        this.showBadge = true;
        this.sound = Settings.System.DEFAULT_NOTIFICATION_URI;
        this.lightColor = 0;

        this.audioAttributes = Notification.AUDIO_ATTRIBUTES_DEFAULT;
    }

    public NotificationChannel build() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            return null;

        // A null name is passed straight to the channel constructor unless setName was called.
        NotificationChannel channel = ChannelSetters.createChannel(id, name, importance);
        ChannelSetters.setDescription(channel, description);
        ChannelSetters.setGroup(channel, group);
        ChannelSetters.setShowBadge(channel, showBadge);

        ChannelSetters.setSound(channel, sound, audioAttributes);
        ChannelSetters.enableLights(channel, lightsEnabled);
        ChannelSetters.setLightColor(channel, lightColor);

        ChannelSetters.setVibrationPattern(channel, vibrationPattern);
        // Called after the pattern is set, so this field decides the channel's final vibration
        // state whatever the pattern.
        ChannelSetters.enableVibration(channel, vibrationEnabled);

        // Both ids are needed; with either one null the channel is built without conversation
        // linkage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            if (parentChannelId != null && conversationId != null)
                ConversationSetters.setConversationId(channel, parentChannelId, conversationId);

        return channel;
    }

    public static class Builder {

        /**
         * The Builder owns one holder and build() returns that same object, so setter calls made
         * after build() still change it.
         */
        public final NotificationChannelBuilder channel;

        public Builder(String id, int importance) {
            channel = new NotificationChannelBuilder(id, importance);
        }

        public Builder setName(CharSequence name) {
            channel.name = name;
            return this;
        }

        public NotificationChannelBuilder build() {
            return channel;
        }

        public Builder setVibrationPattern(long[] vibrationPattern) {
            // Null or empty turns vibration off; for example an empty array followed by
            // setVibrationEnabled(true) ends with vibration on and an empty pattern.
            this.channel.vibrationEnabled = vibrationPattern != null && vibrationPattern.length > 0;
            this.channel.vibrationPattern = vibrationPattern;
            return this;
        }

        public Builder setVibrationEnabled(boolean enabled) {
            this.channel.vibrationEnabled = enabled;
            return this;
        }
    }

    /**
     * Thin wrappers, each calling the matching NotificationChannel method; build() reaches them
     * only after its API 26 check.
     */
    public static class ChannelSetters {

        public static NotificationChannel createChannel(String id, CharSequence name, int importance) {
            return new NotificationChannel(id, name, importance);
        }

        public static void setDescription(NotificationChannel channel, String description) {
            channel.setDescription(description);
        }

        public static void setGroup(NotificationChannel channel, String group) {
            channel.setGroup(group);
        }

        public static void setShowBadge(NotificationChannel channel, boolean badge) {
            channel.setShowBadge(badge);
        }

        public static void setSound(NotificationChannel channel, Uri sound, AudioAttributes audioAttributes) {
            channel.setSound(sound, audioAttributes);
        }

        public static void enableLights(NotificationChannel channel, boolean enable) {
            channel.enableLights(enable);
        }

        public static void setLightColor(NotificationChannel channel, int hexColor) {
            channel.setLightColor(hexColor);
        }

        public static void setVibrationPattern(NotificationChannel channel, long[] pattern) {
            channel.setVibrationPattern(pattern);
        }

        public static void enableVibration(NotificationChannel channel, boolean enable) {
            channel.enableVibration(enable);
        }
    }

    /**
     * Kept apart because its one method needs API 30, which build() checks before calling it.
     */
    public static class ConversationSetters {

        public static void setConversationId(NotificationChannel channel, String parentId, String conversationId) {
            channel.setConversationId(parentId, conversationId);
        }
    }
}
