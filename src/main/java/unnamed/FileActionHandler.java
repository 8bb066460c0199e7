/*
 * Binds a File payload to a dialog view by passing the file's text to the subclass's handleFile.
 * Non-empty regular files are read asynchronously by ReadTextTask in the dialog's lifecycle scope,
 * with a loading dialog when the host activity is a BaseActivity. On success, a false result from
 * handleFile dismisses the dialog, and a read failure shows a toast. Empty files and non-files go
 * straight to handleFile with an empty string.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import core.base.arch.activity.BaseActivity;

import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class FileActionHandler extends PayloadBinder<File> {

    public FileActionHandler(int layoutId, int viewId) {
        super(layoutId, viewId);
    }

    public abstract boolean handleFile(BaseDialogFragment3 dialogFragment, File item, String content);

    @Override
    public boolean bindView(BaseDialogFragment3 dialog, View view, File item) {
        if (item.length() != 0 && item.isFile()){
            //read text via task
            ReadTextTask.ReadParams params = new ReadTextTask.ReadParams(item, null, 2, null);
            JobLauncher launcher = FlowBuilder.createLauncher(TaskExtKt.simplify(new ReadTextTask(), params),
                LifecycleScopes.getLifecycleScope(dialog), null, 2, null);

            FragmentActivity activity = dialog.getActivity();
            BaseActivity act = activity instanceof BaseActivity ? (BaseActivity) activity : null;
            if (act != null){
                launcher.withLoading(new LoadingDialog(act));
            }
            launcher.addSuccessListener((Function1<String, Unit>) result -> {
                        if (!handleFile(dialog, item, result)){
                            dialog.dismiss();
                        }
                        return Unit.INSTANCE;
                    }
            ).addFailureListener(throwable -> {
                ResourceToaster.show(LocaleResourceCache.getCurrentResources(), StringIds.readFailed, null, 0, 6, null);
                return Unit.INSTANCE;
            }).launch();
            // Returns true before the read completes; the later handleFile result only decides
            // whether the dialog is dismissed.
            return true;
        }else {
            // Synchronous path: handleFile's result is returned directly, and the dialog is not
            // dismissed here.
            return handleFile(dialog, item, "");
        }
    }
}
