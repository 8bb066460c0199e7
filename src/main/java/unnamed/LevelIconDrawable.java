package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

/**
 * The <code>LevelIconDrawable</code> class draws the drawable of the current level, scaled to the
 * bounds it is painted in.
 *
 * @see CanvasItem
 */
public final class LevelIconDrawable extends CanvasItem {

    public Integer cachedLevel;

    public Drawable cachedDrawable;

    public int level;

    /**
     * Creates a <code>LevelIconDrawable</code> for the specified level.
     *
     * @param level specifies the initial level.
     */
    public LevelIconDrawable(final int level) {
        super();

        this.level = level;
    }

    /**
     * Resets the cached drawable and the level it was created for.
     *
     * @see LevelIconDrawable#cachedLevel
     * @see LevelIconDrawable#cachedDrawable
     */
    @Override
    public void reset() {
        super.reset();

        cachedLevel = null;
        cachedDrawable = null;
    }

    /**
     * Renders the level drawable to the specified {@link Canvas} <code>canvas</code>. If the
     * assigned level was changed, a new drawable with bounds set to ((0, 0) - (width, height)) is
     * created and cached.
     *
     * @param canvas to render the level drawable on.
     * @param paint to set out the canvas.
     * @param width current width (in pixels).
     * @param height current height (in pixels).
     */
    @Override
    public void draw(final Canvas canvas, final Paint paint, final int width, final int height) {
        final int level = this.level;
        Drawable drawable = cachedDrawable;
        final Integer cachedLevel = this.cachedLevel;
        if (drawable == null || cachedLevel == null || cachedLevel != level) {
            drawable = AppContext2.getInstance().getDrawable(level);
            drawable.setBounds(0, 0, width, height);
            cachedDrawable = drawable;
            this.cachedLevel = level;
        }

        drawable.draw(canvas);
    }

    /**
     * Assigns a new level. The cached drawable is replaced on the next draw.
     *
     * @param level to be assigned.
     */
    public final void setLevel(final int level) {
        this.level = level;
    }
}
