/*
 * Assigns a volume page's directory RecyclerView from its inflated layout by id, and Butter Knife
 * throws when that view is missing or is not a RecyclerView.
 */
package core.writer.activity.book.tab;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import core.writer.R;

import butterknife.internal.Utils;

public class VolumeView_ViewBinding implements Unbinder {
    public VolumeView_ViewBinding(VolumeView target, View source) {
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_book_dir, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {

    }
}
