/*
 * Finds the recycle bin's list and its empty-view stub by id and stores them in the activity's
 * fields. unbind does nothing, so both fields keep their views after unbinding.
 */
package core.writer.activity.recyclebin;

import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import core.writer.R;

public class RecycleBinActivity_ViewBinding implements Unbinder {

    public RecycleBinActivity_ViewBinding(RecycleBinActivity activity, View view) {
        activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView_recycleBin, "field 'recyclerView'", RecyclerView.class);
        activity.emptyViewStub = Utils.findRequiredViewAsType(view, R.id.viewStub_recycleBin_empty, "field 'emptyViewStub'", ViewStub.class);
    }

    @Override
    public void unbind() {
    }
}
