package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps a list's scroll thumb on the list's own part of its page: from the list's top to its
 * bottom, inside its paddings.
 */
public final class RecyclerBoundsProvider implements BoundsAdjuster {
    public final RecyclerView list;

    public RecyclerBoundsProvider(RecyclerView list) {
        this.list = list;
    }

    @Override
    public boolean computeInsetRect(View view, ViewGroup parent, RectF rect) {
        Rect bounds = new Rect(0, 0, list.getWidth(), list.getHeight());
        parent.offsetDescendantRectToMyCoords(list, bounds);
        rect.top = bounds.top + list.getPaddingTop();
        rect.bottom = bounds.bottom - list.getPaddingBottom();
        return true;
    }
}
