package unnamed;

import android.app.Activity;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentActivity;

import core.writer.R;

import java.io.File;
import kotlin.Unit;

/**
 * Deletes a file or folder of the drawer into the recycle bin, behind a progress dialog, and reports
 * success or failure to its callback (a failure is also shown as a message).
 */
public final class FileOperation {
    public static final Companion Companion = new Companion();

    public final File file;
    public final Dialog dialog = new Dialog();
    public boolean autoDismiss;
    public boolean showProgress;
    public OperationObserver<? super Unit> callback;

    public FileOperation(File file) {
        this.file = file;
    }

    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public void setCallback(OperationObserver<? super Unit> callback) {
        this.callback = callback;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void execute(Activity activity) {
        FragmentActivity owner = (FragmentActivity) activity;
        AppCompatDialog progress = showProgress ? new AppCompatDialog(owner) : null;
        if (progress != null) {
            progress.setContentView(R.layout.dialog_loading);
            progress.setCancelable(false);
            if (dialog.title != 0) progress.setTitle(dialog.title);
            progress.show();
        }
        if (callback != null) callback.onSubscribe(null);
        FlowBuilder.createTask(RecycleBin.INSTANCE.collectFiles(new File[]{file}), LifecycleScopes.getLifecycleScope(owner)).addCallback(new ResultCallback9<Unit>() {
            @Override
            public void onSuccess(Unit result) {
                if (progress != null) progress.dismiss();
                if (callback != null) {
                    callback.onSuccess(result);
                    callback.onComplete();
                }
            }

            @Override
            public void onError(Throwable error) {
                if (progress != null) progress.dismiss();
                ResourceToaster.showResourceMessage$default(LocaleResourceCache.getCurrentResources(), StringIds.failureMessage, error, 0, 4, null);
                if (callback != null) callback.onError(error);
            }
        }).start();
    }

    /** The progress dialog's settings, applied when it shows. */
    public static final class Dialog {
        public int title;

        public void setTitle(int title) {
            this.title = title;
        }
    }

    public static final class Companion {
        public FileOperation create(File file) {
            return new FileOperation(file);
        }
    }
}
