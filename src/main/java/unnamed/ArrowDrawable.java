/*
 * Draws an arrow by building one path for the top side through PathDrawable.update$default and
 * reusing it for the other sides by mirroring or rotating the canvas first. The BubbleArrowShape
 * config supplies the geometry and calls back to invalidate this drawable when it changes; the
 * color setters also invalidate. attachToView picks the side from the popup placement, and
 * updateLayout rebuilds the path when the arrow offset moves.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.View;
import kotlin.Unit;

/**
 * Draws an arrow on one side of its bounds, filled with {@code color} and outlined with
 * {@code strokeColor} when that is set, non-zero and different from the fill.
 */
public final class ArrowDrawable extends PathDrawable {
    public final BubbleArrowShape config;

    public int color;
    public Integer strokeColor;
    public float strokeWidth;
    public boolean expanded;

    public ArrowSide side;

    public ArrowDrawable(BubbleArrowShape config){
        super(config);
        this.config = config;
        // Defaults are an opaque white fill, a half-transparent black outline of width 1, and the
        // top side.
        this.color = 0xFFFFFFFF;
        this.strokeColor = 0x80000000;
        this.strokeWidth = 1f;
        this.side = ArrowSide.TOP;
        // The callback returns Unit because it implements a Kotlin function type; it redraws on
        // each config change.
        config.setCallback(() -> {
            invalidateSelf();
            return Unit.INSTANCE;
        });
    }

    @Override public void draw(Canvas canvas){
        getPaint().setStrokeWidth(strokeWidth);
        // All side drawing happens between config.disable and config.enable, and each case draws
        // exactly one side.
        config.disable();
        switch(side){
            case START:  drawStartArrow(canvas);  break;
            case TOP:    drawTopArrow(canvas);    break;
            case END:    drawEndArrow(canvas);    break;
            case BOTTOM: drawBottomArrow(canvas); break;
        }
        config.enable();
    }

    public final void drawTopArrow(Canvas canvas) {
        drawArrowPath(canvas, PathDrawable.update$default(this, false, false, 0.0F, 7, null));
    }

    public final void drawBottomArrow(Canvas canvas) {
        float w = getBounds().width();
        float h = getBounds().height();
        final int oldTrans = canvas.save();
        // Mirrors vertically about the center so the top arrow path lands at the bottom. The saved
        // count lets the finally block restore the matrix even if drawing throws.
        canvas.scale(1f, -1f, w/2f, h/2f);
        try{
            drawArrowPath(canvas, PathDrawable.update$default(this, false, false, 0.0F, 7, null));
        }finally{
            canvas.restoreToCount(oldTrans);
        }
    }

    public final void drawStartArrow(Canvas canvas){
        float w = getBounds().width();
        float h = getBounds().height();
        final int oldTrans = canvas.save();
        // The mirror, the shift down by the height and the -90 degree rotation together carry the
        // top edge onto the left edge: a top point (x, 0) ends at (0, x). Start and end build the
        // path with a different flag from top and bottom.
        canvas.scale(1f, -1f, w/2f, h/2f);
        canvas.translate(0, h);
        canvas.rotate(-90f);
        try{
            drawArrowPath(canvas, PathDrawable.update$default(this, false, true, 0.0F, 5, null));
        }finally{
            canvas.restoreToCount(oldTrans);
        }
    }

    public final void drawEndArrow(Canvas canvas){
        float w = getBounds().width();
        final int oldTrans = canvas.save();
        // Shifting right by the width, then rotating 90 degrees, carries the top edge onto the
        // right edge: a top point (x, 0) ends at (w, x).
        canvas.translate(w, 0);
        canvas.rotate(90f);
        try{
            drawArrowPath(canvas, PathDrawable.update$default(this, false, true, 0.0F, 5, null));
        }finally{
            canvas.restoreToCount(oldTrans);
        }
    }

    public final void setColor(int color) {
        this.color = color;
        invalidateSelf();
    }

    public final void setStrokeColor(Integer strokeColor) {
        this.strokeColor = strokeColor;
        invalidateSelf();
    }

    /**
     * Stores whether the popup is expanded and rebuilds the path when the arrow offset changed.
     */
    public final void updateLayout(Rect anchor, Rect popup, boolean expanded){
        this.expanded = expanded;
        // config.updateOffset reports whether the offset changed; the rebuild runs only then, with
        // its first flag set.
        if(config.updateOffset(anchor, popup, side.isVertical())){
            PathDrawable.update$default(this, true, false, 0.0F, 6, null);
        }
    }

    /**
     * Picks the arrow side from the placement, positions the view for it and sets this drawable
     * as the view's background.
     */
    public final void attachToView(View anchor, PopupPositioner placer, boolean allowFlip){
        side = ArrowSide.Companion.fromPlacement(placer);
        // A side marked flipped is swapped for its opposite only when flipping is allowed.
        if(side.isFlipped() && allowFlip){
            side = side.opposite();
        }
        // Horizontal sides keep their side when flipping is allowed; vertical sides, or any side
        // without flipping, pass the opposite side. The arrow height is truncated to an int.
        ArrowSide.attachWithDefaults(!side.isVertical() && allowFlip ? side : side.opposite(), anchor, (int) config.getArrowHeight2(), false, 4, null);
        anchor.setBackground(this);
    }

    public void drawArrowPath(Canvas canvas, Path path){
        getPaint().setColor(color);
        getPaint().setStyle(Paint.Style.FILL);
        canvas.drawPath(path, getPaint());
        // The fill is drawn first and the outline over it with the same paint, which is then left
        // in stroke style. This method sets the color and style again on each call, and draw
        // resets the width.
        if(strokeColor != null && strokeColor != 0x00000000 && strokeColor != color){
            getPaint().setColor(strokeColor);
            getPaint().setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, getPaint());
        }
    }

}
