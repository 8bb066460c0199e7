/*
 * Raises a dragged RecyclerView item above its siblings, moves it by the drag offsets, and
 * restores it when the drag ends. The item's original elevation is kept in the view's tag under
 * ViewIds7.closeButtonId. onChildDrawOver stores it, and clearView restores it and clears the tag.
 * The class holds no fields of its own, so INSTANCE can be shared.
 */
package unnamed;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.core.view.ViewCompat;

public class ItemTouchUtilImpl implements ItemTouchCallbacks {
  public static final ItemTouchCallbacks INSTANCE = new ItemTouchUtilImpl();

  @Override
  public void onChildDraw(Canvas canvas, RecyclerView recyclerView, View view, float dX, float dY,
      int actionState, boolean isCurrentlyActive) {
  }

  @Override
  public void clearView(View view) {
    final Object tag = view.getTag(ViewIds7.closeButtonId);
    // The check matches because the elevation was stored as an autoboxed Float.
    if (tag instanceof Float) {
      ViewCompat.setElevation(view, (Float)tag);
    }
    // Clearing the tag lets the next drag save a fresh original elevation.
    view.setTag(ViewIds7.closeButtonId, null);
    view.setTranslationX(0);
    view.setTranslationY(0);
  }

  @Override
  public void onSelected(View view) {
  }

  @Override
  public void onChildDrawOver(Canvas canvas, RecyclerView recyclerView, View view, float dX, float dY,
      int actionState, boolean isCurrentlyActive) {
    if (isCurrentlyActive) {
      Object originalElevation = view.getTag(ViewIds7.closeButtonId);
      // Saving happens only once per drag. Without this check, each redraw would raise the
      // elevation again and overwrite the saved original with the raised value.
      if (originalElevation == null) {
        originalElevation = ViewCompat.getElevation(view);
        // One above the highest sibling. For example, siblings at 2 and 4 put the item at 5.
        float maxElevation = findMaxElevation(recyclerView, view) + 1;
        ViewCompat.setElevation(view, maxElevation);
        view.setTag(ViewIds7.closeButtonId, originalElevation);
      }
    }
    // Translation is applied on every call, whether or not the item is active.
    view.setTranslationX(dX);
    view.setTranslationY(dY);
  }


  /**
   * Looks only at currently attached children and skips the item itself. Because the scan starts
   * at 0, the result is never negative.
   */
  public static float findMaxElevation(RecyclerView recyclerView, View itemView) {
    final int childCount = recyclerView.getChildCount();
    float max = 0;
    for (int i = 0; i < childCount; i++) {
      final View child = recyclerView.getChildAt(i);
      if (child == itemView) {
        continue;
      }
      final float elevation = ViewCompat.getElevation(child);
      if (elevation > max) {
        max = elevation;
      }
    }
    return max;
  }
}
