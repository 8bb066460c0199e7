/*
 * Draws a dragged or swiped RecyclerView item by moving it with the touch offsets. While the item
 * is active, its elevation is raised above every sibling. The original elevation is saved as a
 * view tag under ViewTags.elevationTag, and that tag also marks that the lift has been applied.
 * onItemReleased restores the saved elevation, clears the tag and resets the translation to zero.
 */
package unnamed;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.core.view.ViewCompat;

public class SwipeDecorator implements ItemTouchCallbacks {
   public static final ItemTouchCallbacks INSTANCE = new SwipeDecorator();

   @Override
   public void onItemSelected(View view) {
   }

   @Override
   public void onItemReleased(View view) {
      // Only a Float tag is restored, so a missing tag leaves the elevation as it is. The tag is
      // cleared either way.
      Object previousElevation = view.getTag(ViewTags.elevationTag);
      if (previousElevation instanceof Float) {
         ViewCompat.setElevation(view, ((Number)previousElevation).floatValue());
      }

      view.setTag(ViewTags.elevationTag, null);
      view.setTranslationX(0.0F);
      view.setTranslationY(0.0F);
   }

   /**
    * Returns the highest elevation among children other than excluded, never below 0. For example,
    * siblings at 2 and 6 give 6, and a list with no other children gives 0.
    */
   public static float maxSiblingElevation(RecyclerView recyclerView, View excluded) {
      int childCount = recyclerView.getChildCount();
      float maxElevation = 0.0F;

      for(int i = 0; i < childCount; ++i) {
         View child = recyclerView.getChildAt(i);
         float result = maxElevation;
         if (child != excluded) {
            float elevation = ViewCompat.getElevation(child);
            result = maxElevation;
            if (elevation > maxElevation) {
               result = elevation;
            }
         }

         maxElevation = result;
      }

      return maxElevation;
   }

   @Override
   public void drawItemOverlay(Canvas canvas, RecyclerView recyclerView, View view, float dX, float dY, int actionState, boolean isCurrentlyActive) {
      // The null-tag check lifts the item only once per gesture, so repeated draws don't keep
      // adding 1 and the saved value stays the original. For example, an item at 2 with siblings
      // up to 6 rises to 7, and 2 is saved.
      if (isCurrentlyActive && view.getTag(ViewTags.elevationTag) == null) {
         Float previousElevation = ViewCompat.getElevation(view);
         // Lift the active item above all of its siblings and remember its original elevation
         ViewCompat.setElevation(view, maxSiblingElevation(recyclerView, view) + 1.0F);
         view.setTag(ViewTags.elevationTag, previousElevation);
      }

      // Translation is applied on every draw, active or not, so the item keeps following dX and dY
      // while it settles.
      view.setTranslationX(dX);
      view.setTranslationY(dY);
   }

   @Override
   public void drawItemMotion(Canvas canvas, RecyclerView recyclerView, View view, float dX, float dY, int actionState, boolean isCurrentlyActive) {
   }
}
