package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public interface ViewHolderStateListener {
    /**
     * Sets a boolean state on the given RecyclerView.ViewHolder holder.
     */
    void setViewHolderState(RecyclerView.ViewHolder holder, boolean state);
}
