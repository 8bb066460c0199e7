/*
 * Notification helper for the link service, used through a singleton. It builds the service's
 * ongoing foreground notification under LINK_SERVICE_RUNNING, with the endpoint text or a waiting
 * message, a content intent that opens the message screen, and a stop action. Its channel is
 * configured with vibration off.
 */
package unnamed;

import android.app.PendingIntent;

import core.writer.activity.message.MessageActivity;
import core.writer.service.link.LinkService;
import kotlin.Unit;

public final class LinkServiceNotification extends AbstractTextQuery {
    public static final LinkServiceNotification INSTANCE = new LinkServiceNotification();
    /** The id of the service's foreground notice. */
    public static final int LINK_SERVICE_RUNNING = 0x4101;

    public LinkServiceNotification() {
        super(StringIds.link_service, Identified.LINK_SERVICE);
    }

    /**
     * An empty endpointInfo shows the waiting string; any other value is shown as the text itself.
     * It returns Unit so it can serve as the builder lambda passed to display.
     */
    public static Unit configureLinkNotification(final String endpointInfo, final NotificationSpec.Builder builder) {
        builder.getClass();
        builder.setTitle(LocaleResourceCache.getCurrentResources().getString(StringIds.link_service_title));
        if (endpointInfo.length() == 0) {
            builder.setText(LocaleResourceCache.getCurrentResources().getString(StringIds.link_service_waiting));
        } else {
            builder.setText(endpointInfo);
        }
        // Tapping the notification opens the message screen on the link panel.
        builder.setContentIntent(PendingIntentUtilsKt.createActivityPendingIntent$default(MessageActivity.Companion.createIntent(ConnectFragment.FACTORY.getFragmentFactory()), 0, 0, false, 7, null));
        builder.setOngoing(true);
        // The stop intent is FLAG_ONE_SHOT, so it can be sent only once.
        final PendingIntent stopIntent = PendingIntentUtilsKt.createServicePendingIntent$default(LinkService.Companion.createStopIntent(), PendingIntent.FLAG_ONE_SHOT, 0, false, 6, null);
        final String stopLabel = LocaleResourceCache.getCurrentResources().getString(StringIds.stop);
        builder.addAction(ResourceIds9.ic_stop, stopLabel, stopIntent);
        return Unit.INSTANCE;
    }

    @Override
    public void onConfigure(NotificationChannelSpec.Builder t) {
        t.getClass();
        super.onConfigure(t);
        // Runs after the superclass defaults so that vibration ends up off.
        t.setVibrationEnabled(false);
        t.setVibrationPattern(null);
    }

    /**
     * Cancels the notification shown under LINK_SERVICE_RUNNING.
     */
    public final void setRunningState() {
        super.cancel(LINK_SERVICE_RUNNING);
    }

    public final void showLinkNotification(final ForegroundService service, final String endpointInfo) {
        service.getClass();
        endpointInfo.getClass();
        // The lambda defers building the content until display applies it to a builder.
        display(LINK_SERVICE_RUNNING, service, builder -> configureLinkNotification(endpointInfo, builder));
    }
}
