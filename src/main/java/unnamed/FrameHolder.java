/*
 * Wraps a newly built FrameLayout that fills its parent as a RecyclerView view holder.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class FrameHolder extends RecyclerView.ViewHolder {
    public FrameHolder(FrameLayout layout) {
        super(layout);
    }

    public FrameLayout getLayout() {
        return (FrameLayout) this.itemView;
    }

    public static FrameHolder create(ViewGroup parent) {
        FrameLayout layout = new FrameLayout(parent.getContext());
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Each frame gets a distinct generated id, and saving is off, so the frame keeps no view
        // state of its own across a recreation.
        layout.setId(android.view.View.generateViewId());
        layout.setSaveEnabled(false);
        return new FrameHolder(layout);
    }
}
