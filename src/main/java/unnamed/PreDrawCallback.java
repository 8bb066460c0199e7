/*
 * One-shot pre-draw hook. install registers the callback on the view's tree observer. The first
 * pre-draw unregisters it and posts two runnables to the main-thread handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.atomic.AtomicReference;

public class PreDrawCallback implements ViewTreeObserver.OnPreDrawListener {

    public final AtomicReference<View> viewRef;

    public final Runnable onDrawn;

    public final Runnable frontDrawAction;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public PreDrawCallback(View view,Runnable onDrawn,Runnable frontDrawActions){
        viewRef = new AtomicReference<>(view);
        this.onDrawn = onDrawn;
        this.frontDrawAction = frontDrawActions;
    }

    @Override
    public boolean onPreDraw() {
        // getAndSet(null) makes any later call see null, so the runnables are posted at most once.
        View view = viewRef.getAndSet(null);
        if (view == null){
           return true;
        }
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        handler.post(onDrawn);
        // frontDrawAction is posted at the front of the queue, so it runs before onDrawn, which
        // was queued behind pending messages.
        handler.postAtFrontOfQueue(frontDrawAction);
        // Returning true lets the current draw proceed in both branches.
        return true;
    }

    public static void install(View view,Runnable onDrawn,Runnable frontDrawActions){
        PreDrawCallback callback = new PreDrawCallback(view,onDrawn,frontDrawActions);
        view.getViewTreeObserver().addOnPreDrawListener(callback);
    }
}
