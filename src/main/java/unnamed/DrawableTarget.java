/*
 * Draws the owner's drawable stretched to the given area, or a centered "..." while there is none.
 * onEvent issues a fresh id and records it both here and on the owner. When a callback later
 * arrives with that id, canHandle moves to a MessageDrawable state and acceptsBitmap moves to a
 * LoadedBitmapDrawable state that holds the bitmap. Callbacks with any other id go to the
 * superclass.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class DrawableTarget extends AbstractCanvasRenderer {

    /**
     * Id of the one outstanding request. A newer onEvent overwrites it, so replies that carry
     * older ids are passed on to the superclass.
     */
    public Integer pendingId;

    public DrawableTarget() {
        super(null);
    }

    @Override
    public void drawContent(Canvas canvas, Rect area) {
        super.drawContent(canvas, area);
        Drawable drawable = getOwner().getDrawable();
        if (drawable != null) {
            drawable.setBounds(area);
            drawable.draw(canvas);
        } else {
            canvas.drawText("...", (float) area.centerX(), (float) area.centerY(), getPaint());
        }
    }

    @Override
    public boolean canHandle(Object id, String event) {
        if (ObjectChecks.areEqual(pendingId, id)) {
            pendingId = null;
            StateTransitions.moveTo(this, MessageDrawable.class, event, false, 4, null);
            return true;
        }
        return super.canHandle(id, event);
    }

    @Override
    public void onEvent(Object event) {
        super.onEvent(event);
        int generateId = nextId();
        pendingId = generateId;
        getOwner().setPendingId(generateId);
    }

    @Override
    public boolean acceptsBitmap(Object id, Bitmap bitmap) {
        if (ObjectChecks.areEqual(pendingId, id)) {
            pendingId = null;
            StateTransitions.moveTo(this, LoadedBitmapDrawable.class, bitmap, false, 4, null);
            return true;
        }
        return super.acceptsBitmap(id, bitmap);
    }
}
