/*
 * Sends FileMessage instances in intents with a fixed action, and hands each received one to the
 * listener set with setListener.
 */
package core.writer.util.file;

import android.content.Context;
import android.content.Intent;

import core.writer.base.BaseBroadcastReceiver;

import common.base.util.BroadcastHelper;
import common.base.util.callback.Callback;
import common.base.util.callback.Callbacks;

public final class FileOptBroadcastReceiver extends BaseBroadcastReceiver {
    public static final String ACTION = FileOptBroadcastReceiver.class.getCanonicalName()
            + ".ACTION";

    public static void broadcast(FileMessage instance) {
        Intent intent = new Intent(ACTION);
        // This extra key must match the one read in onReceive.
        intent.putExtra("file_opt_instance", instance);
        BroadcastHelper.getInstance(true).send(intent);
    }

    public Callback<FileMessage> listener;

    public FileOptBroadcastReceiver() {
        super(true, ACTION);
    }

    /**
     * Returns this so creation and listener setup can be chained.
     */
    public FileOptBroadcastReceiver setListener(Callback<FileMessage> listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // The message is read back under the same key used by broadcast.
        FileMessage instance = intent.getParcelableExtra("file_opt_instance");
        Callbacks.invoke(listener, instance);
    }
}
