package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A [Drawable] that is able to draw rounded background and a [ItemDecorator].
 */
public final class RoundRectBackgroundDrawable extends BasePaintDrawable {

    public int color = Color.WHITE;
    public float cornerRadius;
    @Nullable
    public ItemDecorator decorator;
    @Nullable
    public Integer itemId;
    /**
     * -1 means no position has been set.
     */
    public int position = -1;

    /**
     * Bind an [ItemDecorator] with a [BackgroundRenderer] and an item id to be drawn later on it.
     */
    @Nullable
    public final RoundRectBackgroundDrawable bind(@NonNull final ItemDecorator decorator, final int id) {
        // Only a decorator with a BackgroundRenderer is bound; any other is reported, leaves the
        // fields unchanged and returns null.
        if (decorator.getRenderer() instanceof BackgroundRenderer) {
            this.decorator = decorator;
            this.itemId = id;
            invalidateSelf();
            return this;
        }
        ErrorReporter.fail("Check failed.");
        return null;
    }

    /**
     * Get the item position
     *
     * @return The item position
     */
    public final int getPosition() {
        return position;
    }

    /**
     * Set the item position
     *
     * @param position The item position
     */
    public final void setPosition(int position) {
        this.position = position;
    }

    /**
     * Set the id of the item
     * May be null in case of there is an empty space
     */
    public final void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    /**
     * Set the corner radius of the background
     *
     * @param cornerRadius the radius; a value of zero or less fills the whole canvas
     */
    public final void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // The background is drawn first so the decoration paints over it.
        drawBackground(canvas);
        ItemDecorator decorator = this.decorator;
        Integer itemId = this.itemId;
        // A null item id (empty space), a missing decorator or a rejected id draws the background
        // only.
        if (decorator != null && itemId != null && decorator.accepts(itemId)) {
            DrawableRenderer renderer = decorator.getRenderer();
            renderer.render(decorator.getLayer(), canvas, itemId, decorator.getOffset());
        }
    }

    public final void drawBackground(Canvas canvas) {
        // A radius of zero or less uses drawColor, which fills the whole clip and ignores the
        // bounds.
        if (cornerRadius > 0) {
            // Style, stroke and color are set on every draw, not once.
            getPaint().setStyle(Paint.Style.FILL);
            getPaint().setStrokeWidth(1.0f);
            getPaint().setColor(color);
            canvas.drawRoundRect(
                    getBounds().left,
                    getBounds().top,
                    getBounds().right,
                    getBounds().bottom,
                    cornerRadius,
                    cornerRadius,
                    getPaint()
            );
        } else {
            canvas.drawColor(this.color);
        }
    }
}
