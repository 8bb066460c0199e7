/*
 * Extends the cloud dialog base with a ListView and one action button. Taps on the button go to
 * the subclass's onActionClicked. Item taps go to onItemClick, which does nothing unless a
 * subclass overrides it. connectCloud starts syncing for this provider and dismisses the dialog,
 * but only when the pro cloud check accepts this fragment.
 */
package core.writer.activity.main.cloud;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import core.writer.R;
import core.writer.config.AppConfig;
import core.writer.config.pro.CloudProvider;
import core.writer.cloud.CloudClient;
import core.writer.service.CloudService;
import core.writer.task.base.TaskFactory;

public abstract class SimpleCloudDlgFrag<T extends CloudClient, TaskResult> extends AbsCloudDlgFrag<T, TaskResult> implements
        View.OnClickListener,
        AdapterView.OnItemClickListener {

    @BindView
    ListView listView;

    protected SimpleCloudDlgFrag(CloudProvider config, TaskFactory<Void, TaskResult> task) {
        super(config, task);
    }

    public ListView getListView() {
        return listView;
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        // Registered after the base setup, which starts the account request.
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // to be optionally overwrite
    }

    @OnClick
    @Override
    public void onClick(View v) {
        // Only the action button reaches onActionClicked; clicks from any other view are ignored.
        if (v.getId() == R.id.button_dlg_cloud_simple) {
            onActionClicked(v);
        }
    }

    protected abstract void onActionClicked(View v);

    protected void connectCloud() {
        // When the check fails, no sync starts and the dialog stays open.
        if (AppConfig.get().getPro().getCloud().check(this)) {
            CloudService.startSync(config);
            dismiss();
        }
    }
}
