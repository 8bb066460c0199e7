/*
 * Keeps the tint state for a view's background and re-tints the current background drawable after
 * each change. One tint slot comes from the background resource through the drawable manager, and
 * another is set by the internal setters. A third object is reused as scratch space when reading
 * the tint set on the view itself. loadFromAttributes fills these from XML attributes. Setting a
 * drawable or a resource id later clears or recomputes the resource-derived tint.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import androidx.core.view.ViewCompat;

public class ViewBackgroundHelper {
    public final View view;
    /**
     * -1 means no background resource is known, either because none was set or because a drawable
     * was set directly.
     */
    public int backgroundResId = -1;
    public final AppDrawableManager tintManager;

    public TintInfo backgroundTint;
    public TintInfo internalBackgroundTint;


    public ViewBackgroundHelper(View view) {
        this.view = view;
        this.tintManager = AppDrawableManager.getInstance();
    }


    /**
     * A null tint drops the TintInfo entirely rather than keeping one with hasTint false, because
     * hasBackgroundTint tests for null.
     */
    public void setBackgroundTintList(final ColorStateList tint) {
        if (tint != null) {
            if (this.backgroundTint == null) {
                this.backgroundTint = new TintInfo();
            }
            this.backgroundTint.tintList = tint;
            this.backgroundTint.hasTint = true;
        } else {
            this.backgroundTint = null;
        }
        applyBackgroundTint();
    }


    /**
     * Returns the tint mode of the internal background tint.
     *
     * @return the tint mode, or {@code null} if no internal background tint is set
     */
    public PorterDuff.Mode getBackgroundTintMode() {
        return this.internalBackgroundTint != null ? this.internalBackgroundTint.tintMode
                : null;
    }

    /**
     * Sets the tint list of the internal background tint and applies the background tint again.
     */
    public void setInternalBackgroundTintList(ColorStateList tint) {
        // Unlike setBackgroundTintList, a null tint keeps the object, with hasTint true and a null
        // list, so it still takes part in applyBackgroundTint.
        if (this.internalBackgroundTint == null) {
            this.internalBackgroundTint = new TintInfo();
        }
        this.internalBackgroundTint.tintList = tint;
        this.internalBackgroundTint.hasTint = true;

        applyBackgroundTint();
    }

    /**
     * Sets the blending mode of the internal background tint and applies the background tint again.
     *
     * @param tintMode A Porter-Duff blending mode
     * @see #setInternalBackgroundTintList(ColorStateList)
     * @see #getBackgroundTintMode()
     */
    public void setInternalBackgroundTintMode(PorterDuff.Mode tintMode) {
        if (this.internalBackgroundTint == null) {
            this.internalBackgroundTint = new TintInfo();
        }
        this.internalBackgroundTint.tintMode = tintMode;
        this.internalBackgroundTint.hasTintMode = true;

        applyBackgroundTint();
    }

    public final boolean hasBackgroundTint() {
        return backgroundTint != null;
    }

    /**
     * Load the background-related properties from the attribute set.
     */
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        AttributeReader a = AttributeReader.obtainStyledRange(
                this.view.getContext(),
                attrs,
                ResourceIds23.O2,
                defStyleAttr,
                0
        );

        // Stores the attribute data on the view so layout inspection tools can show where each
        // value came from.
        ViewCompat.saveAttributeDataForStyleable(this.view,
                this.view.getContext(),
                ResourceIds23.O2, attrs, a.getTypedArray(), defStyleAttr, 0);

        try {
            // The resource id is stored even when the manager has no tint for it; in that case the
            // existing backgroundTint is left unchanged.
            if (a.hasValue(ResourceIds23.P2)) {
                this.backgroundResId = a.getResourceId(ResourceIds23.P2, -1);
                ColorStateList tint = this.tintManager.getColorStateList(this.view.getContext(), this.backgroundResId);
                if (tint != null) {
                    setBackgroundTintList(tint);
                }
            }
            if (a.hasValue(ResourceIds23.Q2)) {
                // The tint list and mode from XML go onto the view itself through ViewCompat,
                // where applyDrawableTint later reads them back.
                ViewCompat.setBackgroundTintList(this.view, a.getColorStateList(ResourceIds23.Q2));
            }
            if (a.hasValue(ResourceIds23.R2)) {
                ViewCompat.setBackgroundTintMode(this.view, ColorStateListCompat.parseTintMode(a.getInt(ResourceIds23.R2, -1), null));
            }
        } finally {
            // Recycling in finally returns the typed array even if reading an attribute throws.
            a.recycle();
        }
    }

    public final boolean applyDrawableTint(Drawable drawable) {
        // A single TintInfo is reused across calls, and reset clears the values left from the
        // previous call.
        if (this.drawableTint == null) {
            this.drawableTint = new TintInfo();
        }
        final TintInfo info = this.drawableTint;
        info.reset();

        final ColorStateList tintList = ViewCompat.getBackgroundTintList(this.view);
        if (tintList != null) {
            info.hasTint = true;
            info.tintList = tintList;
        }

        final PorterDuff.Mode mode = ViewCompat.getBackgroundTintMode(this.view);
        if (mode != null) {
            info.hasTintMode = true;
            info.tintMode = mode;
        }

        // Returns false when the view has neither a tint list nor a mode, so applyBackgroundTint
        // falls back to the helper's own tints.
        if (info.hasTint || info.hasTintMode) {
            AppDrawableManager.tintDrawable(drawable, info, this.view.getDrawableState());
            return true;
        }
        return false;
    }

    public TintInfo drawableTint;

    public void onSetBackgroundDrawable(Drawable background) {
        // Clear the background resource id as the background drawable is now set explicitly
        this.backgroundResId = -1;

        // Clear background tint data
        setBackgroundTintList(null);
        applyBackgroundTint();
    }

    public void applyBackgroundTint() {
        Drawable background = view.getBackground();
        if (background == null) {
            return;
        }

        // Order of precedence: the view's own tint applies only when backgroundTint is non-null.
        // Otherwise the internal tint is used, then backgroundTint. For example, with a resource
        // tint but no view tint or mode, an internal tint, if set, wins.
        if (hasBackgroundTint() && applyDrawableTint(background)) {
            // The view's own background tint has been applied
            return;
        }

        if (internalBackgroundTint != null) {
            AppDrawableManager.tintDrawable(background, internalBackgroundTint, view.getDrawableState());
        } else if (backgroundTint != null) {
            AppDrawableManager.tintDrawable(background, backgroundTint, view.getDrawableState());
        }
    }

    /**
     * Recomputes the default tint from the new resource, and backgroundTint becomes null when the
     * manager has no color state list for it.
     */
    public void setBackgroundResId(int backgroundResId) {
        this.backgroundResId = backgroundResId;
        // Update the default background tint
        setBackgroundTintList(tintManager != null
                ? tintManager.getColorStateList(view.getContext(), backgroundResId)
                : null);
        applyBackgroundTint();
    }

    public ColorStateList getInternalBackgroundTintList() {
        return (this.internalBackgroundTint != null ? this.internalBackgroundTint.tintList : null);
    }
}
