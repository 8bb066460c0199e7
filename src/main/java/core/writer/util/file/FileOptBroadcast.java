/*
 * Carries FileList updates as broadcasts under one action built from this class's canonical name.
 * send packs a list into intent extras with toBundle, and onReceive rebuilds it with fromBundle
 * before handing it to the callback set through setCallback.
 */
package core.writer.util.file;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import core.lib.util.callback.Callback;
import core.lib.util.callback.CallbackUtils;
import core.lib.util.BroadcastSender;
import core.writer.base.BaseBroadcast;

import java.io.File;

public final class FileOptBroadcast extends BaseBroadcast{
    public static final String TAG = FileOptBroadcast.class.getSimpleName();
    private static final String ACTION = FileOptBroadcast.class.getCanonicalName() + ".ACTION";

    private Callback<FileList> callback;
    private final File file;

    public FileOptBroadcast(){
        this(null);
    }

    public FileOptBroadcast(File file) {
        super(TAG, true, ACTION);
        this.file = file;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // An intent with no extras is dropped before FileList.fromBundle is reached.
        Bundle bundle = intent != null ? intent.getExtras() : null;
        if (bundle != null) {
            FileList fileList = FileList.fromBundle(bundle);
            // A receiver built without a file accepts every list; one built with a file forwards
            // only lists whose matches call returns true for that file.
            if (file == null || fileList.matches(file)) {
                CallbackUtils.call(callback, fileList);
            }
        }
    }

    public FileOptBroadcast setCallback(Callback<FileList> callback){
        this.callback = callback;
        return this;
    }

    public static void send(FileList fileList){
        Intent intent = new Intent(ACTION);
        intent.putExtras(fileList.toBundle());
        BroadcastSender.of(true).send(intent);
    }
}
