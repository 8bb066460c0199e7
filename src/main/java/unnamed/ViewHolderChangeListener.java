/*
 * Callback notified when a RecyclerView view holder changes, together with its selected flag.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public interface ViewHolderChangeListener {
    void onViewHolderChanged(RecyclerView.ViewHolder holder, boolean selected);
}
