/*
 * Carries a request to open a directory. send puts a File into an intent under KEY_DIR and sends
 * it with BroadcastUtil. A receiver built by the constructor with the same action forwards a
 * matching file to its Callback, but only when that file is a directory. destroy drops the
 * listener, so later broadcasts reach nobody.
 */
package core.writer.activity.main;

import android.content.Context;
import android.content.Intent;

import core.common.util.BroadcastUtil;
import core.common.util.func.Callback;
import core.common.util.func.Callbacks;
import core.writer.base.BaseBroadcast;

import java.io.File;

/**
 * 此类用于打开书籍目录.
 */
public final class GoDirBroadcast extends BaseBroadcast {

    public static final String NAME = GoDirBroadcast.class.getSimpleName();
    /**
     * The action name is built from the class's canonical name, and send and the constructor share
     * it.
     */
    private static final String ACTION_GO_DIR = GoDirBroadcast.class.getCanonicalName() +
            ".ACTION_GO_DIR";

    private Callback<File> listener;

    public GoDirBroadcast() {
        super(NAME, true, ACTION_GO_DIR);
    }

    public static void send(File dir) {
        Intent intent = new Intent(ACTION_GO_DIR);
        intent.putExtra("KEY_DIR", dir);
        BroadcastUtil.get(true).send(intent);
    }

    @Override public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        String action = intent.getAction();
        File dir = (File) intent.getSerializableExtra("KEY_DIR");
        // Intents with another action, and files that are not existing directories, are ignored.
        if (ACTION_GO_DIR.equals(action) && dir.isDirectory()) {
            goToDir(dir);
        }
    }

    public GoDirBroadcast setListener(Callback<File> listener) {
        this.listener = listener;
        return this;
    }

    protected void goToDir(File dir) {
        Callbacks.call(listener, dir);
    }

    @Override public void destroy() {
        super.destroy();
        listener = null;
    }
}
