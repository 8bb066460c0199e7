/*
 * A vertical-only auto scroller for a ListView: scrollBy forwards only dy to scrollListBy, and
 * horizontal scrolling is never allowed.
 */
package unnamed;

import android.widget.ListView;

public class ListViewAutoScroller extends AutoScrollTouchListener {
    public final ListView listView;

    public ListViewAutoScroller(ListView listView) {
        super(listView);
        this.listView = listView;
    }

    @Override
    public void scrollBy(int dx, int dy) {
        listView.scrollListBy(dy);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return false;
    }

    /**
     * Down is blocked when the last item is shown and its bottom fits within the list height. Up
     * is blocked when the first item is shown and its top is at 0 or below. Zero and an empty list
     * return false.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        ListView listView = this.listView;
        int count = listView.getCount();
        if (count == 0) {
            return false;
        }
        int childCount = listView.getChildCount();
        int firstVisiblePosition = listView.getFirstVisiblePosition();
        int lastPosition = firstVisiblePosition + childCount;
        if (direction > 0) {
            if (lastPosition >= count && listView.getChildAt(childCount - 1).getBottom() <= listView.getHeight()) {
                return false;
            }
        } else {
            if (direction >= 0) {
                return false;
            }
            if (firstVisiblePosition <= 0 && listView.getChildAt(0).getTop() >= 0) {
                return false;
            }
        }
        return true;
    }
}
