/*
 * A singleton notification task for the link service channel. configure turns vibration off, start
 * posts the running notification, and showMessage replaces that notification's content through
 * buildNotification.
 */
package unnamed;

import android.app.PendingIntent;

import core.writer.activity.message.MessageActivity;
import core.writer.service.link.LinkService;
import kotlin.Unit;

public final class LinkServiceAction extends AbstractCharSequenceTask {
    public static final LinkServiceAction INSTANCE = new LinkServiceAction();

    public LinkServiceAction() {
        super(ResourceIds10.linkServiceChannelName, NotificationChannelType.LINK_SERVICE);
    }

    @Override
    public void configure(NotificationChannelBuilder.Builder bld) {
        super.configure(bld);
        bld.setVibrationEnabled(false);
        bld.setVibrationPattern(null);
    }

    public final void start() {
        post(NotificationKind.LINK_SERVICE_RUNNING);
    }

    public final void showMessage(NotificationContent content, String text) {
        show(NotificationKind.LINK_SERVICE_RUNNING, content, bld -> buildNotification(text, bld));
    }

    public static Unit buildNotification(String text, NotificationSpec.Builder bld) {
        bld.setTitle(AppContext2.getInstance().getString(ResourceIds10.linkServiceTitle));
        // Empty text falls back to the default link-service text; a null text would throw here.
        if (text.length() == 0) {
            bld.setText(AppContext2.getInstance().getString(ResourceIds10.linkServiceText));
        } else {
            bld.setText(text);
        }
        // Tapping the notification opens MessageActivity on the connect page.
        bld.setContentIntent(PendingIntentKt.toActivityIntent(MessageActivity.Companion.createIntent(ConnectFragment.page.create()), 0, 0, false, 7, null));
        // Marked ongoing, so the user cannot swipe it away.
        bld.setOngoing(true);
        // The action's intent targets LinkService and, with FLAG_ONE_SHOT, can be sent only once.
        PendingIntent intent = PendingIntentKt.toServiceIntent(LinkService.Companion.createIntent(), PendingIntent.FLAG_ONE_SHOT, 0, false, 6, null);
        String label = AppContext2.getInstance().getString(ResourceIds10.linkServiceActionLabel);
        bld.addAction(DrawableIds2.linkActionIcon, label, intent);
        // Returns Unit so the method fits the builder callback that show expects.
        return Unit.INSTANCE;
    }
}
