/*
 * Holds one preference row's views for a RecyclerView and caches its child views by id so later
 * lookups skip the view tree. The row's background and title colors are captured at construction,
 * so restoreDefaults can put them back after other code restyles the row. The selected and
 * activated flags are plain state that this holder never reads itself.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class PreferenceViewHolder extends RecyclerView.ViewHolder {
    /**
     * Filled at construction with five well-known ids; views missing from the layout are stored as
     * null.
     */
    public final SparseArray<View> viewCache;
    /**
     * The background present at construction, possibly null; restoreDefaults compares against it
     * by reference.
     */
    public final Drawable defaultBackground;
    /**
     * Stays null when the row has no title view, and then restoreDefaults leaves title colors
     * alone.
     */
    public ColorStateList titleColors;
    public boolean selected;
    public boolean activated;

    public PreferenceViewHolder(View view) {
        super(view);

        this.viewCache = new SparseArray<>(4);

        TextView titleText = view.findViewById(android.R.id.title);
        viewCache.put(android.R.id.title, titleText);
        viewCache.put(android.R.id.summary, view.findViewById(android.R.id.summary));
        viewCache.put(android.R.id.icon, view.findViewById(android.R.id.icon));
        viewCache.put(PreferenceViewIds.customView, view.findViewById(PreferenceViewIds.customView));
        viewCache.put(android.R.id.icon_frame, view.findViewById(android.R.id.icon_frame));
        this.defaultBackground = view.getBackground();
        if (titleText != null) {
            ColorStateList colorStates = titleText.getTextColors();
            titleColors = colorStates;
        }
    }

    public boolean isSelected() {
        return this.selected;
    }

    public boolean isActivated() {
        return this.activated;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setActivated(boolean activated) {
        this.activated = activated;
    }

    /**
     * A stored null counts as a miss, so ids whose views are absent are searched again on every
     * call; only views that are found get cached.
     */
    public View findCachedView(int key) {
        View view = this.viewCache.get(key);
        if (view == null) {
            view = this.itemView.findViewById(key);
            if (view != null) {
                this.viewCache.put(key, view);
            }
        }
        return view;
    }

    public void restoreDefaults() {
        Drawable background = this.itemView.getBackground();
        // Writes the background only when a different drawable instance is set, avoiding needless
        // setter calls.
        if (background != this.defaultBackground) {
            ViewUtils.setBackground(this.itemView, this.defaultBackground);
        }

        TextView titleText = (TextView) this.findCachedView(android.R.id.title);
        if (titleText != null) {
            ColorStateList colorStates = this.titleColors;
            if (colorStates != null) {
                ColorStateList currentColors = titleText.getTextColors();
                // Colors are compared with equals, so an equal but distinct color list is left in
                // place.
                if (!currentColors.equals(colorStates)) {
                    titleText.setTextColor(colorStates);
                }
            }
        }
    }
}
