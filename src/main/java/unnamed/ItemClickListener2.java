/*
 * Callback contract for click, long-click and swipe events on an item view.
 */
package unnamed;

import android.view.View;

public interface ItemClickListener2 {
    void onItemClick(View view);

    void onItemLongClick(View view);

    void onItemSwipe(View view);
}
