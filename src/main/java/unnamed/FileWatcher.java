package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Watches one file or folder for the file changes FileMessenger sends. While its owner is started,
 * each batch of changes at or under the file calls back on the main thread with the last change's
 * mark.
 */
public final class FileWatcher implements FileMessenger.Listener, DefaultLifecycleObserver {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile File file;
    private Function1<? super Integer, Unit> callback;

    public final void setFile(File file) {
        this.file = file;
    }

    public final void watch(LifecycleOwner owner, Function1<? super Integer, Unit> callback) {
        this.callback = callback;
        owner.getLifecycle().addObserver(this);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        FileMessenger.INSTANCE.addListener(this);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        FileMessenger.INSTANCE.removeListener(this);
    }

    @Override
    public boolean accepts(FileMessage msg) {
        File watched = file;
        return watched != null && msg.matchesFile(watched);
    }

    @Override
    public void onBatch(List<FileMessage> msgs) {
        int mark = msgs.get(msgs.size() - 1).getMark();
        mainHandler.post(() -> {
            Function1<? super Integer, Unit> target = callback;
            if (target != null) {
                target.invoke(mark);
            }
        });
    }
}
