/*
 * Manages an ImageView's drawable, level and tint. Tint set through the setters lives in
 * mImageTint and is applied by applyImageTint. loadFromAttributes reads src, tint and tint mode
 * from styled attributes. applyImageTint prefers the view's own tint from ImageViewTintHelper,
 * gathered into mInternalImageTint, but only while mSecondaryTintInfo exists. Otherwise it falls
 * back to mImageTint, then mSecondaryTintInfo.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import androidx.appcompat.widget.TintTypedArray;

public class ImageViewHelper {
    public final ImageView mView;

    /**
     * Tint from setImageTintList and setImageTintMode; created on first use.
     */
    public TintInfo mImageTint;
    /**
     * Scratch holder refilled on each applyTintToDrawable call.
     */
    public TintInfo mInternalImageTint;
    /**
     * Its presence gates the view-tint path in applyImageTint; it is also the last fallback tint.
     */
    public TintInfo mSecondaryTintInfo;

    /**
     * Level saved by captureLevel and restored by applyLevel; 0 until captured.
     */
    public int mLevel = 0;

    public ImageViewHelper(ImageView view) {
        mView = view;
    }

    public void captureLevel(Drawable drawable) {
        mLevel = drawable.getLevel();
    }

    /**
     * Both setters create the holder lazily and mark the value as set even when it is null, then
     * reapply the tint.
     */
    public void setImageTintList(ColorStateList tint) {
        if (mImageTint == null) {
            mImageTint = new TintInfo();
        }
        mImageTint.mTintList = tint;
        mImageTint.mHasTintList = true;

        applyImageTint();
    }

    public ColorStateList getImageTintList() {
        return mImageTint != null ? mImageTint.mTintList : null;
    }

    public void setImageTintMode(PorterDuff.Mode tintMode) {
        if (mImageTint == null) {
            mImageTint = new TintInfo();
        }
        mImageTint.mTintMode = tintMode;
        mImageTint.mHasTintMode = true;

        applyImageTint();
    }

    public PorterDuff.Mode getImageTintMode() {
        return mImageTint != null ? mImageTint.mTintMode : null;
    }

    public boolean shouldSetBackgroundTint() {
        return !(mView.getBackground() instanceof RippleDrawable);
    }

    public void applyLevel() {
        if (mView.getDrawable() != null) {
            mView.getDrawable().setLevel(mLevel);
        }
    }

    public void loadFromAttributes(AttributeSet attributes, int defStyleAttr) {
        // Recycled in the finally block below even if reading throws.
        TintTypedArray styledAttrs = TintTypedArray.obtainStyledAttributes(mView.getContext(), attributes, ResourceIds23.imageView, defStyleAttr, 0);
        Animations.saveAttributes(mView, mView.getContext(), ResourceIds23.imageView, attributes, styledAttrs.getWrappedTypeArray(), defStyleAttr, 0);
        try {
            Drawable drawable = mView.getDrawable();

            // src is read only when no drawable is set yet, so an existing drawable wins; -1 means
            // the attribute is absent.
            if (drawable == null) {
                int id = styledAttrs.getResourceId(ResourceIds23.imageViewSrc, -1);
                if (id != -1) {
                    drawable = ResourceLoader2.getDrawable(mView.getContext(), id);
                    if (drawable != null) {
                        mView.setImageDrawable(drawable);
                    }
                }
            }
            if (drawable != null) {
                DrawableHelper.wrap(drawable);
            }
            if (styledAttrs.hasValue(ResourceIds23.imageViewTint)) {
                ImageViewTintHelper.setTintList(
                        mView, styledAttrs.getColorStateList(ResourceIds23.imageViewTint));
            }
            if (styledAttrs.hasValue(ResourceIds23.imageViewTintMode)) {
                // -1 when unset; parseTintMode gets null as its default.
                int tintMode = styledAttrs.getInt(ResourceIds23.imageViewTintMode, -1);
                ImageViewTintHelper.setTintMode(mView, DrawableHelper.parseTintMode(tintMode, null));
            }
        } finally {
            styledAttrs.recycle();
        }
    }

    public void setImageResourceCompat(int resId) {
        // 0 clears the image; either way the current tint is reapplied afterwards.
        if (resId != 0) {
            Drawable d = ResourceLoader2.getDrawable(mView.getContext(), resId);
            if (d != null) {
                DrawableHelper.wrap(d);
            }
            mView.setImageDrawable(d);
        } else {
            mView.setImageDrawable(null);
        }
        applyImageTint();
    }

    public final boolean hasSecondaryTintInfo() {
        return mSecondaryTintInfo != null;
    }

    public final boolean applyTintToDrawable(Drawable drawable) {
        if (mInternalImageTint == null) {
            mInternalImageTint = new TintInfo();
        }
        TintInfo info = mInternalImageTint;
        // Cleared each call so flags from an earlier call don't carry over; returns true only if
        // the view reports a tint list or mode.
        info.clear();
        ColorStateList tintList = ImageViewTintHelper.getTintList(mView);
        if (tintList != null) {
            info.mHasTintList = true;
            info.mTintList = tintList;
        }
        PorterDuff.Mode tintMode = ImageViewTintHelper.getTintMode(mView);
        if (tintMode != null) {
            info.mHasTintMode = true;
            info.mTintMode = tintMode;
        }
        if (info.mHasTintList || info.mHasTintMode) {
            TintApplier.applyTint(drawable, info, mView.getDrawableState());
            return true;
        }
        return false;
    }

    public void applyImageTint() {
        final Drawable drawable = mView.getDrawable();
        if (drawable != null) {
            DrawableHelper.wrap(drawable);
            // If the view-tint path is skipped or finds neither list nor mode, the own tint is
            // applied, or else the secondary one.
            if (!hasSecondaryTintInfo() || !applyTintToDrawable(drawable)) {
                // If all else fails, apply our image tint
                if (mImageTint != null) {
                    TintApplier.applyTint(drawable, mImageTint, mView.getDrawableState());
                } else if (mSecondaryTintInfo != null) {
                    TintApplier.applyTint(drawable, mSecondaryTintInfo, mView.getDrawableState());
                }
            }
        }
    }

}
