package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public interface ViewHolderStateListener {
    /**
     * Sets a boolean state on the given RecyclerView.transient_ holder.
     */
    void setViewHolderState(RecyclerView.transient_ holder, boolean state);
}
