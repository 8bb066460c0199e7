/*
 * Hosts file operations. The activity registers an OperationComponent with its component manager,
 * and the static helpers choose the activity class for a file and start it with an intent built
 * for that file.
 */
package core.writer.activity.operation;

import android.content.Intent;
import android.os.Bundle;

import core.mate.arch.base.ComponentManager;
import core.writer.R;

import app.common.host.ActivityStarter;
import app.writer.base.BaseActivity;
import app.writer.base.ComponentRegistry;
import app.writer.module.operation.OperationComponent;
import app.writer.module.operation.open.FileOpener;
import app.writer.ui.track.ScreenTracker;
import app.writer.util.DateUtil;
import app.writer.util.ToastUtil;

import java.io.File;

import np.DebugTool;

public class OperationActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        DebugTool.show();

        super.onCreate(savedInstanceState);
        ScreenTracker.Helper.bind(this);
    }

    @Override
    public ComponentManager createComponentManager(Bundle savedInstanceState) {

        ComponentManager manager = ComponentRegistry.instance.createManager(this);
        // The registry may return null; in that case nothing is registered and null is returned
        // unchanged.
        if (manager != null) {
            manager.register(new OperationComponent());
        }

        return manager;
    }

    public static void openFile(ActivityStarter starter, File file) {
        // -1 selects the plain startActivity path in openFileForResult.
        openFileForResult(starter, file, -1);
    }

    // A negative request code starts the activity without expecting a result
    public static void openFileForResult(ActivityStarter starter, File file, int requestCode) {

        // If DateUtil.isAvailable returns false, nothing is started and no message is shown.
        if (!DateUtil.isAvailable()) {
            return;
        }

        Class activityClass = FileOpener.findActivityClass(file);
        // If no activity class is found for the file, the user sees the file-missing toast and
        // nothing is started.
        if (activityClass == null) {

            ToastUtil.get().show(R.string.file_not_exists_or_has_been_deleted);
            return;
        }

        Intent intent = FileOpener.createIntent(file);
        ComponentRegistry.instance.bindIntent(intent, activityClass);

        // 0 and above request a result; for example, -1 falls through to a plain start.
        if (requestCode >= 0) {
            starter.startActivityForResult(intent, requestCode);
        } else {
            starter.startActivity(intent);
        }
    }
}
