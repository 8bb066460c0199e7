package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reads and writes RecyclerView item tags under fixed ids: two Boolean flags on a holder's
 * itemView, and a link from a view back to its ViewHolder. getPositionTag follows that link to
 * find the binding adapter position. The getters return null when a tag is missing or of another
 * type. Each method first fails on a null argument through getClass().
 */
public final class ViewTagHelpers {
    public static final Boolean getFlagTagA(RecyclerView.ViewHolder viewHolder) {
        viewHolder.getClass();
        // Reads the titleViewId tag, which setFlagTag writes.
        Object tag = viewHolder.itemView.getTag(ViewIds6.titleViewId);
        return tag instanceof Boolean ? (Boolean)tag : null;
    }

    public static final RecyclerView.ViewHolder getViewHolderTag(View view) {
        view.getClass();
        Object tag = view.getTag(ViewIds6.iconViewId);
        return tag instanceof RecyclerView.ViewHolder ? (RecyclerView.ViewHolder)tag : null;
    }

    public static final Integer getPositionTag(View view) {
        view.getClass();
        RecyclerView.ViewHolder viewHolder = getViewHolderTag(view);
        // Returns null when the view has no holder tag or the holder has no valid position.
        return viewHolder != null ? getPosition(viewHolder) : null;
    }

    public static final void setFlagTag(RecyclerView.ViewHolder viewHolder, Boolean value) {
        viewHolder.getClass();
        // Passing null clears the flag, and getFlagTagA then returns null.
        viewHolder.itemView.setTag(ViewIds6.titleViewId, value);
    }

    /**
     * A negative position (NO_POSITION) maps to null, so callers never see a negative position.
     */
    public static final Integer getPosition(RecyclerView.ViewHolder viewHolder) {
        viewHolder.getClass();
        int pos = viewHolder.getBindingAdapterPosition();
        return pos >= 0 ? pos : null;
    }

    public static final void setViewHolderTag(View view, RecyclerView.ViewHolder viewHolder) {
        view.getClass();
        // The tag goes on the given view itself, not on the holder's itemView.
        view.setTag(ViewIds6.iconViewId, viewHolder);
    }

    public static final Boolean getFlagTagB(RecyclerView.ViewHolder viewHolder) {
        viewHolder.getClass();
        // Reads the labelViewId tag, which setFlagTag does not write.
        Object tag = viewHolder.itemView.getTag(ViewIds6.labelViewId);
        return tag instanceof Boolean ? (Boolean)tag : null;
    }
}
