/*
 * Maps a descendant view's bounds into an ancestor ViewGroup's coordinates, including each
 * intermediate view's position, scroll and transform matrix. The matrix and float rectangle are
 * cached per thread and reused, so calls allocate only on a thread's first use.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class ViewRectUtils {
    public static final ThreadLocal<Matrix> MATRIX_CACHE = new ThreadLocal<>();
    public static final ThreadLocal<RectF> RECTF_CACHE = new ThreadLocal<>();

    public static void getDescendantRect(ViewGroup parent, View descendant, Rect out) {
        out.set(0, 0, descendant.getWidth(), descendant.getHeight());
        mapRectFromView(parent, descendant, out);
    }

    public static void mapRectFromView(ViewGroup parent, View descendant, Rect rect) {
        ThreadLocal<Matrix> threadLocal = MATRIX_CACHE;
        Matrix matrix = threadLocal.get();
        if (matrix == null) {
            matrix = new Matrix();
            threadLocal.set(matrix);
        } else {
            // The reset is required because the cached matrix still holds the previous call's
            // transform.
            matrix.reset();
        }
        concatAncestorMatrix(parent, descendant, matrix);
        ThreadLocal<RectF> threadLocal2 = RECTF_CACHE;
        RectF rectF = threadLocal2.get();
        if (rectF == null) {
            rectF = new RectF();
            threadLocal2.set(rectF);
        }
        rectF.set(rect);
        matrix.mapRect(rectF);
        // Rounds each edge by adding 0.5 and truncating, e.g. 10.4 gives 10 and 10.6 gives 11.
        rect.set((int) (rectF.left + 0.5f), (int) (rectF.top + 0.5f), (int) (rectF.right + 0.5f), (int) (rectF.bottom + 0.5f));
    }

    public static void concatAncestorMatrix(ViewParent parent, View descendant, Matrix m) {
        ViewParent p = descendant.getParent();
        // Recurses up to the ancestor first, so pre-concatenation puts each outer transform before
        // the inner ones; if parent is never met, the walk stops where the parent is not a View.
        if ((p instanceof View) && p != parent) {
            View v = (View) p;
            concatAncestorMatrix(parent, v, m);
            // The intermediate parent's scroll shifts its children opposite to the scroll
            // direction.
            m.preTranslate(-v.getScrollX(), -v.getScrollY());
        }
        m.preTranslate(descendant.getLeft(), descendant.getTop());
        if (!descendant.getMatrix().isIdentity()) {
            m.preConcat(descendant.getMatrix());
        }
    }
}
