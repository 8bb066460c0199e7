/*
 * Carries Event values between senders and listeners over a single action. send packs the enum
 * into an extra keyed by Event's canonical name and broadcasts it. onReceive reads it back and
 * hands it to the listener set with setListener. destroy clears that listener.
 */
package core.writer.cloud;

import android.content.Context;
import android.content.Intent;

import core.common.util.BroadcastSender;
import core.common.util.callback.Callback;
import core.common.util.callback.CallbackUtils;
import core.writer.base.BaseBroadcast;

public final class CloudBroadcast extends BaseBroadcast {
    public static final String NAME = "CloudBroadcast";
    public static final String ACTION = CloudBroadcast.class.getCanonicalName() + ".ACTION";
    /**
     * Read at every send and at every construction, so changing it between the two makes senders
     * and receivers use different channels.
     */
    public static boolean localOnly2 = true;

    public static void send(Event event) {
        if (event == null) {
            throw new IllegalArgumentException();
        }
        Intent intent = new Intent(ACTION);
        intent.putExtra(Event.class.getCanonicalName(), event);
        BroadcastSender.of(localOnly2).sendBroadcast(intent);
    }

    private Callback<Event> listener;

    public CloudBroadcast() {
        super(NAME, localOnly2, ACTION);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // An intent without the extra yields null and is dropped.
        Event event = (Event) intent.getSerializableExtra(Event.class.getCanonicalName());
        if (event != null) {
            deliver(event);
        }
    }

    public CloudBroadcast setListener(Callback<Event> listener) {
        this.listener = listener;
        return this;
    }

    public void deliver(Event event) {
        CallbackUtils.call(listener, event);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Runs in both registration modes, so no further events reach the old listener after
        // destroy.
        listener = null;
    }

    public enum Event {
        LOGIN,
        LOGOUT,
        SYNC_START,
        SYNC_FINISH
    }
}
