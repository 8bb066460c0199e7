package unnamed;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder wrapping a FrameLayout container.
 */
public final class FrameViewHolder extends RecyclerView.ViewHolder {

    public FrameViewHolder(final FrameLayout frameLayout) {
        super(frameLayout);
    }

    public static FrameViewHolder create(final ViewGroup parent) {
        FrameLayout frameLayout;
        // Fills the parent in both directions.
        frameLayout = new FrameLayout(parent.getContext());
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        // Each frame gets its own generated id, so two holders never share one.
        frameLayout.setId(android.view.View.generateViewId());
        // The frame layout's own state is not saved or restored.

        frameLayout.setSaveEnabled(false);
        return new FrameViewHolder(frameLayout);
    }

    /**
     * @return the FrameLayout of this ViewHolder
     */
    public FrameLayout getFrameLayout() {
        // The cast always holds, because the only constructor takes a FrameLayout.
        return (FrameLayout) itemView;
    }
}
