/*
 * Callback that receives the clicked view together with its item position.
 */
package unnamed;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view, int itemPos);
}
