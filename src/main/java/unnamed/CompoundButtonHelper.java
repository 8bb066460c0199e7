/*
 * Reads the button drawable and tint attributes for a CompoundButton from its style, and can later
 * reapply a stored tint list and mode to the button drawable. loadFromAttributes sets the drawable
 * and passes any tint found to CompoundButtonCompat. Each setter stores its value, sets its
 * has-flag and calls applyButtonTint. applyButtonTint wraps and mutates the drawable only when at
 * least one flag is set. applyTintOnce alternates between applying the tint and skipping it, using
 * skipNextApply.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.core.widget.CompoundButtonCompat;

public class CompoundButtonHelper {
    
    public final CompoundButton buttonView;
    /**
     * Stays null until setButtonTintList runs, and is applied only while hasButtonTint is true.
     */
    public ColorStateList buttonTintList = null;
    public PorterDuff.Mode buttonTintMode = null;
    /**
     * Set by setButtonTintList even when the list is null, so a null tint list is still pushed to
     * the drawable.
     */
    public boolean hasButtonTint = false;
    public boolean hasButtonTintMode = false;
    /**
     * Starts false, so the first applyTintOnce call applies the tint.
     */
    public boolean skipNextApply;

    public CompoundButtonHelper(CompoundButton view) {
        buttonView = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArrayWrapper a =
                TypedArrayWrapper.obtain(
                        buttonView.getContext(),
                        attrs,
                        ResourceIds23.compoundButtonAttrs,
                        defStyleAttr, 0);
        // Records the styleable attributes with the view before any value is read, using the
        // indices present in the typed array.
        Animations.recordStyleable(
                this.buttonView, this.buttonView.getContext(), ResourceIds23.compoundButtonAttrs, attrs, a.getIndices(), defStyleAttr, 0);

        try {
            // Tracks whether the primary drawable loaded, so the fallback attribute is read only
            // when it did not.
            boolean buttonDrawableSet = false;
            if (a.hasValue(ResourceIds23.buttonDrawable)) {
                int resourceId = a.getResourceId(ResourceIds23.buttonDrawable, 0);
                if (resourceId != 0) {
                    try {
                        buttonView.setButtonDrawable(
                                ResourceLoader2.getDrawable(buttonView.getContext(), resourceId));
                        buttonDrawableSet = true;
                    } catch (Resources.NotFoundException ignored) {
                        // Fall back to the other button drawable attribute below.
                    }
                }
            }
            if (!buttonDrawableSet && a.hasValue(ResourceIds23.fallbackButtonDrawable)) {
                int resourceId = a.getResourceId(ResourceIds23.fallbackButtonDrawable, 0);
                // A resource id of zero means no resource, so the current drawable is left
                // unchanged.
                if (resourceId != 0) {
                    buttonView.setButtonDrawable(
                            ResourceLoader2.getDrawable(buttonView.getContext(), resourceId));
                }
            }
            if (a.hasValue(ResourceIds23.buttonTint)) {
                CompoundButtonCompat.setButtonTintList(buttonView, a.getColorStateList(ResourceIds23.buttonTint));
            }
            if (a.hasValue(ResourceIds23.buttonTintMode)) {
                CompoundButtonCompat.setButtonTintMode(
                        buttonView,
                        TintModeParser.parse(a.getInt(ResourceIds23.buttonTintMode, -1), null));
            }
        } finally {
            // Recycling in finally releases the typed array even when loading the fallback
            // drawable throws NotFoundException.
            a.recycle();
        }
    }

    public void applyTintOnce() {
        // Every second call only clears the flag instead of applying the tint.
        if (this.skipNextApply) {
            // Example: calls 1, 3 and 5 apply the tint, while calls 2 and 4 only reset the flag.
            this.skipNextApply = false;
        } else {
            this.skipNextApply = true;
            applyButtonTint();
        }
    }

    /**
     * Wraps the button drawable and applies the stored tint list and tint mode to it.
     */
    public void applyButtonTint() {
        Drawable buttonDrawable = CompoundButtonCompat.getButtonDrawable(buttonView);
        if (buttonDrawable != null && (hasButtonTint || hasButtonTintMode)) {
            // Wrapping lets the tint be set through DrawableTint, and mutate gives this drawable
            // its own state so the tint does not reach other users of the same resource.
            buttonDrawable = DrawableTint.wrap(buttonDrawable).mutate();

            if (hasButtonTint) {
                DrawableTint.setTintList(buttonDrawable, buttonTintList);
            }
            if (hasButtonTintMode) {
                DrawableTint.setTintMode(buttonDrawable, buttonTintMode);
            }

            // The drawable (or one of its children) may not have been
            // stateful before applying the tint, so let's try again.
            if (buttonDrawable.isStateful()) {
                buttonDrawable.setState(buttonView.getDrawableState());
            }
            // Setting the wrapped drawable replaces the original one on the button.
            buttonView.setButtonDrawable(buttonDrawable);
        }
    }

    /**
     * Stores the list, marks it present and applies it at once, so a later call with a drawable
     * set re-tints immediately.
     */
    public void setButtonTintList(ColorStateList tint) {
        buttonTintList = tint;
        hasButtonTint = true;
        applyButtonTint();
    }

    public ColorStateList getButtonTintList() {
        return buttonTintList;
    }

    /**
     * Follows the same store, flag and apply order as setButtonTintList.
     */
    public void setButtonTintMode(PorterDuff.Mode tintMode) {
        buttonTintMode = tintMode;
        hasButtonTintMode = true;
        applyButtonTint();
    }

    public PorterDuff.Mode getButtonTintMode() {
        return buttonTintMode;
    }
    
}
