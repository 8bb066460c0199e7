package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

/**
 * A notification as the app's notification helpers describe it: they fill a Builder (title,
 * text, tap and button intents, custom views, progress) and the helper posts what build() gives.
 */
public final class NotificationSpec {

    public static final class Builder {
        public final NotificationCompat.Builder builder;

        /** A notification of the given channel (an Identified id). */
        public Builder(Context context, String channelId) {
            this.builder = new NotificationCompat.Builder(context, channelId);
        }

        public final Builder setTitle(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        public final Builder setText(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        public final Builder setContentIntent(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        /** An ongoing notification cannot be swiped away. */
        public final Builder setOngoing(boolean ongoing) {
            builder.setOngoing(ongoing);
            return this;
        }

        public final Builder setAutoCancel(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        public final Builder addAction(int icon, CharSequence title, PendingIntent intent) {
            builder.addAction(icon, title, intent);
            return this;
        }

        public final Builder setContentView(RemoteViews views) {
            builder.setCustomContentView(views);
            return this;
        }

        public final Builder setBigContentView(RemoteViews views) {
            builder.setCustomBigContentView(views);
            return this;
        }

        public final Builder setProgress(int max, int progress, boolean indeterminate) {
            builder.setProgress(max, progress, indeterminate);
            return this;
        }

        public final Notification build() {
            return builder.build();
        }
    }
}
