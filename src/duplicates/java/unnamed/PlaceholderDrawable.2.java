/*
 * Draws the owner's drawable, or a centered "..." text while it has none, and waits for content to
 * replace itself. bind gets a fresh id from computeId, keeps it in pending and passes it to the
 * owner. A later canHandle or canHandleBitmap call with that same id clears pending and navigates
 * to a TextDrawable or BitmapImageDrawable carrying the content. Calls with any other id, or
 * before bind, go to the superclass.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class PlaceholderDrawable extends OwnedDrawable {
    public Integer pending;

    public PlaceholderDrawable() {
        super(null);
    }

    @Override
    public void draw(Canvas canvas, Rect bounds) {
        canvas.getClass();
        bounds.getClass();
        super.draw(canvas, bounds);
        Drawable drawable = getOwner().getDrawable();
        if (drawable != null) {
            drawable.setBounds(bounds);
            drawable.draw(canvas);
        } else {
            canvas.drawText("...", bounds.centerX(), bounds.centerY(), getPaint());
        }
    }

    @Override
    public boolean canHandle(Object id, String text) {
        id.getClass();
        text.getClass();
        if (Objects2.equals(this.pending, id)) {
            // Clearing pending first means a second delivery for the same id falls through to the
            // superclass instead of navigating again.
            this.pending = null;
            Router.navigate$default(this, TextDrawable.class, text, false, 4, null);
            return true;
        }
        return super.canHandle(id, text);
    }

    @Override
    public void bind(Object id) {
        super.bind(id);
        int nextId = computeId();
        this.pending = nextId;
        getOwner().setDrawableId(nextId);
    }

    @Override
    public boolean canHandleBitmap(Object id, Bitmap bitmap) {
        id.getClass();
        bitmap.getClass();
        if (Objects2.equals(this.pending, id)) {
            this.pending = null;
            Router.navigate$default(this, BitmapImageDrawable.class, bitmap, false, 4, null);
            return true;
        }
        return super.canHandleBitmap(id, bitmap);
    }
}
