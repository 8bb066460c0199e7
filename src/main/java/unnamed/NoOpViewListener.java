/*
 * Item click and swipe callbacks that ignore their views and do nothing.
 */
package unnamed;

import android.view.View;

public class NoOpViewListener implements ItemClickListener2 {

    @Override
    public void onItemClick(View v) {
    }

    @Override
    public void onItemSwipe(View v) {
    }
}
