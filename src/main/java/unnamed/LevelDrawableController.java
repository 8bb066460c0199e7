/*
 * Shows a preference's level as a circular progress indicator over a drawable supplied by a
 * subclass. Each onChanged passes the preference to applyLevel, which fetches the base drawable
 * from createBaseDrawable. It either updates the CircleDrawable found in that drawable, or wraps
 * the base in a LayerDrawable with a new CircleDrawable on top and installs it through
 * setDrawable. layerAdded records that the wrapper was installed.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import androidx.lifecycle.Observer;

public abstract class LevelDrawableController implements Observer<PreferenceBase> {
    public boolean layerAdded;

    @Override
    public void onChanged(PreferenceBase preference) {
        preference.getClass();
        applyLevel(preference);
    }

    public abstract void setDrawable(final Drawable drawable);

    public abstract Drawable createBaseDrawable();

    public CircleDrawable createProgressDrawable() {
        CircleDrawable circle = new CircleDrawable();
        circle.getState().setStart(0.0f);
        circle.getState().setEnd(1.0f);
        return circle;
    }

    // Returns the drawable itself or its first matching layer.
    public final CircleDrawable findProgressDrawable(final Drawable drawable) {
        CircleDrawable result;
        if (drawable instanceof CircleDrawable) {
            result = (CircleDrawable) drawable;
        } else if (drawable instanceof LayerDrawable) {
            int count = ((LayerDrawable) drawable).getNumberOfLayers();

            // Only direct layers are checked; a LayerDrawable nested inside another is not
            // searched.
            for (int i = 0; i < count; ++i) {
                Drawable layer = ((LayerDrawable) drawable).getDrawable(i);
                if (layer instanceof CircleDrawable) {
                    return (CircleDrawable) layer;
                }
            }

            // A null result here makes applyLevel build and install a new layer.
            result = null;
        } else {
            result = null;
        }


        return result;
    }

    public final void applyLevel(final PreferenceBase preference) {
        preference.getClass();
        int level = preference.getLevel();
        Drawable baseDrawable = this.createBaseDrawable();
        // Level 0 before any layer was added does nothing, so no circle is created for it; level
        // 40 would add one. Once layerAdded is true, even level 0 is written to the circle.
        if (level != 0 || this.layerAdded) {
            CircleDrawable existingProgress = this.findProgressDrawable(baseDrawable);
            if (existingProgress != null) {
                existingProgress.getState().setValue(RangeUtils_.coerceAtLeast(level, level));
            } else {
                CircleDrawable progressDrawable = this.createProgressDrawable();
                // The base is listed first, so the circle is drawn over it.
                LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{baseDrawable, progressDrawable});
                this.setDrawable(layerDrawable);
                progressDrawable.getState().setValue(level);
                this.layerAdded = true;
            }
        }
    }
}
