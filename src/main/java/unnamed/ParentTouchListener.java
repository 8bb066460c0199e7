/*
 * Touch listener that asks an ancestor ViewParent to stop intercepting touch events on the view by
 * calling requestDisallowInterceptTouchEvent(true).
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import kotlin.jvm.functions.Function1;

public final class ParentTouchListener implements View.OnTouchListener {
    public ViewParent touchParent;
    /**
     * Asked only while touchParent is null; its first non-null result is cached in touchParent, so
     * later touches skip it.
     */
    public Function1<? super View, ? extends ViewParent> parentResolver;

    public ParentTouchListener(ViewParent touchParent) {
        this.touchParent = touchParent;
    }

    // Stops the parent from intercepting the touch: a known parent first, then the resolver, then the view's own parent.
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        ViewParent parent = touchParent;
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
            return false;
        }
        Function1<? super View, ? extends ViewParent> resolver = parentResolver;
        if (resolver != null) {
            // A null result ends handling here without trying view.getParent(), and nothing is
            // cached.
            parent = resolver.invoke(view);
            if (parent != null) {
                touchParent = parent;
                parent.requestDisallowInterceptTouchEvent(true);
            }
            return false;
        }
        if (view != null) {
            parent = view.getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }

        // Every path returns false, so the event is never consumed and the view still handles it.
        return false;
    }
}
