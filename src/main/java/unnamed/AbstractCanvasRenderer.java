/*
 * Base for renderers owned by a ProviderDrawable. attach stores the owner, and getPaint reads its
 * paint through that owner. Subclasses override drawContent, onReset, acceptsBitmap and canHandle,
 * which by default draw nothing, do nothing or return false. attach must run before getOwner or
 * getPaint.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractCanvasRenderer extends Router {
    public ProviderDrawable owner;

    public AbstractCanvasRenderer(DefaultConstructorMarker marker) {
        this();
    }

    public AbstractCanvasRenderer() {
    }

    public void attach(ProviderDrawable drawable) {
        setOwner(drawable);
    }

    public boolean acceptsBitmap(Object source, Bitmap loaded) {
        return false;
    }

    /**
     * Works like a Kotlin lateinit read: with no owner set, it throws through Intrinsics, so the
     * null return after it is never reached.
     */
    public final ProviderDrawable getOwner() {
        ProviderDrawable iImageDrawable = this.owner;
        if (iImageDrawable != null) {
            return iImageDrawable;
        }
        Intrinsics.throwUninitializedPropertyAccessException("owner");
        return null;
    }

    public void drawContent(Canvas canvas, Rect bounds) {
    }

    public final Paint getPaint() {
        return getOwner().getPaint2();
    }

    public void requestRefresh() {
        Router.navigateDefault(this, NavigationStarter.class, null, true, 2, null);
    }

    public boolean canHandle(Object source, String mime) {
        return false;
    }

    public final void setOwner(ProviderDrawable iImageDrawable) {
        this.owner = iImageDrawable;
    }

    public void onReset() {
    }
}
