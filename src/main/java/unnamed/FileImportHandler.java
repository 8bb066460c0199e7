/*
 * Binds a File to a dialog action that runs RecycleBin.collectFiles on it as a task in the
 * dialog's lifecycle scope. On success it shows a success message, passes the file to the optional
 * callback and dismisses the dialog. On error it shows a failure message with the error and leaves
 * the dialog open.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import kotlin.Unit;

public final class FileImportHandler extends PayloadBinder<File> {

    /**
     * Optional; when it is null, the success path skips it.
     */
    public UnaryFunction<? super File, Unit> callback;

    public FileImportHandler() {
        super(ResourceIds9.resourceIdI, StringIds.actionLabel);
    }

    @Override
    public boolean bindView(@NonNull BaseDialogFragment3 parent,
            @NonNull View view, @NonNull File item) {
        FlowBuilder.createTask(RecycleBin.INSTANCE.collectFiles(new File[]{item}), LifecycleScopes.getLifecycleScope(parent)).addCallback(
                new ResultCallback9<Unit>() {
            @Override
            public void onSuccess(@NonNull Unit result) {
                ResultCallback9.super.onSuccess(result);
                ResourceToaster.showResourceMessage$default(LocaleResourceCache.getCurrentResources(), StringIds.successMessage, null, 0, 6, null);

                final var callback = getCallback();
                if (callback != null) {
                    callback.invoke(item);
                }

                parent.dismiss();
            }

            @Override
            public void onError(@NonNull Throwable error) {
                ResultCallback9.super.onError(error);
                ResourceToaster.showResourceMessage$default(LocaleResourceCache.getCurrentResources(), StringIds.failureMessage, error, 0, 4, null);
            }
        }).start();

        // Returns true right after starting the task, before the task finishes.
        return true;
    }

    @Nullable
    public final UnaryFunction<File, Unit> getCallback() {
        // Narrows the wildcard type with an unchecked cast and returns the same object.
        return (UnaryFunction<File, Unit>) callback;
    }
}
