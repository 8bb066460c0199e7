/*
 * Maps a rectangle from a descendant view's coordinates into an ancestor's coordinates by building
 * one Matrix over the chain of views between them. prependParentMatrix recurses up to the ancestor
 * first. Then, at each level, it prepends the parent's scroll undo, the view's position and the
 * view's own transform, so the finished matrix maps child space outward. The Matrix and RectF are
 * kept per thread and reused, instead of being allocated on every call.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class ViewRectUtils2 {
   
   public static final ThreadLocal<Matrix>   matrixCache   = new ThreadLocal<Matrix>();
   
   public static final ThreadLocal<RectF>   rectFCache   = new ThreadLocal<RectF>();
   
   public static void getDescendantRect(ViewGroup   parent, View   descendant, Rect out) {
      // Starts from the descendant's full bounds in its own coordinates.
      out.set(0, 0, descendant.getWidth(), descendant.getHeight());
      ViewRectUtils2.computeDescendantRect(parent, descendant, out);
   }
   
   public static void computeDescendantRect(ViewGroup parent, View child, Rect rect) {
      Matrix matrix = ViewRectUtils2.matrixCache.get();
      if(matrix == null) {
         matrix = new Matrix();
         ViewRectUtils2.matrixCache.set(matrix);
      }
      else {
         matrix.reset();
      }
      ViewRectUtils2.prependParentMatrix(parent, child, matrix);
      RectF rectF = ViewRectUtils2.rectFCache.get();
      if(rectF == null) {
         rectF = new RectF();
         ViewRectUtils2.rectFCache.set(rectF);
      }
      rectF.set(rect);
      matrix.mapRect(rectF);
      // Adds 0.5 before truncating, so a non-negative edge at 10.6 becomes 11 and one at 10.4
      // becomes 10.
      rect.set(((int)(rectF.left + 0.5f)), ((int)(rectF.top + 0.5f)), ((int)(rectF.right + 0.5f)), ((int)(rectF.bottom + 0.5f)));
   }
   
   public static void prependParentMatrix(ViewParent endParent, View child, Matrix matrix) {
      ViewParent p = child.getParent();
      // Recursion stops at endParent or at a parent that is not a View. If endParent is never met,
      // the result is in the outermost view's space.
      if(p instanceof View && p != endParent) {
         ViewRectUtils2.prependParentMatrix(endParent, (((View)p)), matrix);
         // A parent's scroll shifts its children, so the scroll is subtracted before the child's
         // own offset is applied.
         matrix.preTranslate(-(((View)p).getScrollX()), -(((View)p).getScrollY()));
      }
      matrix.preTranslate(child.getLeft(), child.getTop());
      // An identity matrix is skipped because concatenating it would not change the result.
      if(!child.getMatrix().isIdentity()) {
         matrix.preConcat(child.getMatrix());
      }
   }
}
