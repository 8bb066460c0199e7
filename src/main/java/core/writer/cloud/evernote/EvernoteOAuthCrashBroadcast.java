/*
 * Signals, through a local broadcast with no payload, that a crash happened. Every intent matching
 * the private action triggers the listener. destroy clears the listener. Only send in this class
 * can build the action.
 */
package core.writer.cloud.evernote;

import android.content.Context;
import android.content.Intent;

import core.common.util.BroadcastSender;
import core.common.util.callback.Callback;
import core.common.util.callback.CallbackUtils;
import core.writer.base.BaseBroadcast;

public class EvernoteOAuthCrashBroadcast extends BaseBroadcast {
    public static final String NAME = "EvernoteOAuthCrashBroadcast";
    private static final String ACTION = EvernoteOAuthCrashBroadcast.class.getCanonicalName() + ".ACTION";

    private Callback<Void> listener;

    public EvernoteOAuthCrashBroadcast() {
        super(NAME, true, ACTION);
    }

    public EvernoteOAuthCrashBroadcast setListener(Callback<Void> listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        // No extras are read, so the listener gets no data.
        CallbackUtils.callVoid(listener);
    }

    @Override
    public void destroy() {
        super.destroy();
        listener = null;
    }

    // Sends this receiver's action as a local broadcast
    public static void send() {
        BroadcastSender.of(true).sendAction(ACTION);
    }
}
