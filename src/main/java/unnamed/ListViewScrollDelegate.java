/*
 * Adapts a ListView for edge auto-scrolling: vertical steps go to scrollListBy and horizontal
 * scrolling is refused. canScrollY uses the item count, the visible children and the edge
 * children's positions to decide whether content remains past the top or bottom.
 */
package unnamed;

import android.view.View;
import android.widget.ListView;

/**
 * Auto scroller that scrolls a ListView vertically.
 */
public class ListViewScrollDelegate extends EdgeAutoScroller {
    public final ListView listView;

    public ListViewScrollDelegate(ListView list) {
        super(list);
        listView = list;
    }

    @Override
    public void scrollBy(int x, int y) {
        listView.scrollListBy(y);
    }

    @Override
    public boolean canScrollX(int direction) {
        return false;
    }

    @Override
    public boolean canScrollY(int direction) {
        ListView list = listView;
        int count = list.getCount();

        if (count == 0)
            return false;

        int childCount = list.getChildCount();
        int firstPosition = list.getFirstVisiblePosition();
        // Position one past the last visible item; with first 10 and 5 children it is 15, so with
        // 15 items the last child's bottom is checked.
        int lastPosition = firstPosition + childCount;

        if (direction > 0) {
            if (lastPosition >= count) {
                View listChild = list.getChildAt(childCount - 1);
                return listChild.getBottom() > list.getHeight();
            }

            return true;
        }

        if (direction < 0) {
            if (firstPosition <= 0) {
                View listChild = list.getChildAt(0);
                return listChild.getTop() < 0;
            }

            return true;
        }

        // A direction of 0 reports no scrolling.
        return false;
    }
}
