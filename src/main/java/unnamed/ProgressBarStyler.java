/*
 * Rebuilds a ProgressBar's indeterminate and progress drawables from styled attributes so that
 * bitmap images tile horizontally inside a rounded rectangle. applyStyle reads both drawables,
 * passes the indeterminate one through tileAnimation and the progress one through tileDrawable,
 * then installs the results on the bar. tileDrawable recurses through inner-drawable holders and
 * layers and replaces each BitmapDrawable. The first bitmap it meets is kept in sampleBitmap and
 * never overwritten, so getSampleBitmap reports the first bitmap this instance ever tiled.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import androidx.appcompat.widget.TintTypedArray;

public class ProgressBarStyler {
    /**
     * Positions 0 and 1 in this array are the indices that applyStyle reads with getDrawable(0)
     * and getDrawable(1), so reordering it would swap the two drawables.
     */
    public static final int[] TINT_ATTRS = {
            android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable
    };
    /**
     * First bitmap met while tiling a {@link BitmapDrawable}.
     */
    public Bitmap sampleBitmap;
    public final ProgressBar progressBar;

    public ProgressBarStyler(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    /**
     * The result is the same object for a holder with an inner drawable or for an unhandled type,
     * a new LayerDrawable for layers, or a new shape (optionally clipped) for a bitmap. isPlatform
     * decides whether a bitmap result is wrapped in a ClipDrawable.
     */
    public Drawable tileDrawable(Drawable drawable, boolean isPlatform) {
        if (drawable instanceof InnerDrawableHolder) {
            InnerDrawableHolder binder = (InnerDrawableHolder) drawable;
            Drawable inner = binder.getInnerDrawable();
            // If the holder has no inner drawable, no branch returns and the holder itself is
            // returned unchanged at the end.
            if (inner != null) {
                Drawable tiledInner = tileDrawable(inner, isPlatform);
                binder.setInnerDrawable(tiledInner);
                return drawable;
            }
        } else if (drawable instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) drawable;
            int n = layerDrawable.getNumberOfLayers();
            Drawable[] outDrawables = new Drawable[n];

            for (int i = 0; i < n; i++) {
                int id = layerDrawable.getId(i);
                // Only layers whose id is progress or secondaryProgress get clipping. A bitmap in
                // a background layer, for example, is tiled but drawn at full width.
                outDrawables[i] = tileDrawable(layerDrawable.getDrawable(i),
                        id == android.R.id.progress || id == android.R.id.secondaryProgress);
            }

            LayerDrawable newLayerDrawable = new LayerDrawable(outDrawables);

            // The new LayerDrawable starts with default layer settings, so ids, gravity, sizes and
            // insets are copied from the source. ProgressBar finds its progress layers by these
            // ids.
            for (int i = 0; i < n; i++) {
                newLayerDrawable.setId(i, layerDrawable.getId(i));
                newLayerDrawable.setLayerGravity(i, layerDrawable.getLayerGravity(i));
                newLayerDrawable.setLayerWidth(i, layerDrawable.getLayerWidth(i));
                newLayerDrawable.setLayerHeight(i, layerDrawable.getLayerHeight(i));
                newLayerDrawable.setLayerInsetLeft(i, layerDrawable.getLayerInsetLeft(i));
                newLayerDrawable.setLayerInsetRight(i, layerDrawable.getLayerInsetRight(i));
                newLayerDrawable.setLayerInsetTop(i, layerDrawable.getLayerInsetTop(i));
                newLayerDrawable.setLayerInsetBottom(i, layerDrawable.getLayerInsetBottom(i));
                newLayerDrawable.setLayerInsetStart(i, layerDrawable.getLayerInsetStart(i));
                newLayerDrawable.setLayerInsetEnd(i, layerDrawable.getLayerInsetEnd(i));
            }

            return newLayerDrawable;
        } else if (drawable instanceof BitmapDrawable) {
            BitmapDrawable orig = (BitmapDrawable) drawable;
            Bitmap tileBitmap = orig.getBitmap();
            if (this.sampleBitmap == null) {
                this.sampleBitmap = tileBitmap;
            }

            ShapeDrawable shapeDrawable = new ShapeDrawable(this.createRoundRectShape());
            // REPEAT tiles the bitmap across the width. CLAMP repeats the edge pixels vertically
            // instead of tiling.
            BitmapShader bitmapShader = new BitmapShader(tileBitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
            shapeDrawable.getPaint().setShader(bitmapShader);
            // Carries over the original drawable's color filter so any tint set on the bitmap
            // still applies.
            shapeDrawable.getPaint().setColorFilter(orig.getPaint().getColorFilter());
            // A ClipDrawable draws only the part of the shape set by its level, which is how the
            // progress value becomes visible.
            return isPlatform
                    ? (Drawable)(new ClipDrawable((Drawable)shapeDrawable, 3, 1))
                    : (Drawable)shapeDrawable;
        }

        return drawable;
    }

    public final Drawable tileAnimation(Drawable drawable) {
        if (drawable instanceof AnimationDrawable) {
            AnimationDrawable aniDrawable = (AnimationDrawable)drawable;
            int n = aniDrawable.getNumberOfFrames();
            AnimationDrawable newAniDrawable = new AnimationDrawable();
            newAniDrawable.setOneShot(aniDrawable.isOneShot());

            for(int i = 0; i < n; ++i) {
                // Frames are tiled with isPlatform true, so each is clipped. Setting level 10000,
                // the top of the Drawable level range, shows every frame in full.
                Drawable frame = this.tileDrawable(aniDrawable.getFrame(i), true);
                frame.setLevel(10000);
                newAniDrawable.addFrame(frame, aniDrawable.getDuration(i));
            }

            // Any drawable that is not an AnimationDrawable is returned untouched by the else
            // branch.
            newAniDrawable.setLevel(10000);
            return (Drawable)newAniDrawable;
        } else {
            return drawable;
        }
    }

    public final Shape createRoundRectShape() {
        // RoundRectShape takes eight radii, an x and y value for each of the four corners. Here
        // all are 5, and no inset or inner rectangle is used.
        float[] roundedCorners = new float[]{5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F};
        return (Shape)(new RoundRectShape(roundedCorners, null, null));
    }

    public Bitmap getSampleBitmap() {
        return this.sampleBitmap;
    }

    public void applyStyle(AttributeSet attrs, int defStyle) {
        // defStyle is used as the default style attribute and 0 as the default style resource. The
        // array is recycled at the end, after both reads.
        TintTypedArray attributes = TintTypedArray.obtainStyledAttributes(this.progressBar.getContext(), attrs, TINT_ATTRS, defStyle, 0);
        Drawable indeterminate = attributes.getDrawable(0);
        // A missing attribute yields null and leaves the bar's current drawable as it is.
        if (indeterminate != null) {
            Drawable tiledIndeterminate = this.tileAnimation(indeterminate);
            this.progressBar.setIndeterminateDrawable(tiledIndeterminate);
        }

        Drawable progress = attributes.getDrawable(1);
        if (progress != null) {
            Drawable tiledProgress = this.tileDrawable(progress, false);
            this.progressBar.setProgressDrawable(tiledProgress);
        }

        attributes.recycle();
    }
}
