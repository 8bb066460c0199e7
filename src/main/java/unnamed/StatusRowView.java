/*
 * Row view contract: implementations expose a root view, a DragViewHolder and children by index,
 * and the default methods style them. set applies a ChapterMode's three theme color attributes to
 * text children 1 to 3 and its background to the root. setOpenedDrawable toggles a start drawable
 * on child 1 to match the holder's drag flag. Factory.create builds a TitleBarView and applies the
 * mode through set.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Objects;

public interface StatusRowView {
    /**
     * Shared Factory instance.
     */
    Factory Companion = Factory.instance;

    View getRoot();

    DragViewHolder getCommon();

    View getChildAt(int index);

    /**
     * Boxed visibility of the child at index.
     */
    default Integer getChildVisibility(int index) {
        return getChildAt(index).getVisibility();
    }

    /**
     * Casts the child: a null child fails in requireNonNull, and a child of another type fails in
     * the cast.
     */
    default ImageView getImageView(int index) {
        View childAt = getChildAt(index);
        Objects.requireNonNull(childAt);
        return (ImageView) childAt;
    }

    default TextView getTextView(int index) {
        View childAt = getChildAt(index);
        Objects.requireNonNull(childAt);
        return (TextView) childAt;
    }

    default void set(ChapterMode chapterMode) {
        Objects.requireNonNull(chapterMode);
        View root = getRoot();
        Context context = root.getContext();
        TextView titleView = getTextView(1);
        Objects.requireNonNull(context);
        int titleColor = chapterMode.getTitleColor();
        // Each color attribute is resolved against the context's theme. The first one that does
        // not resolve goes to ErrorDialogs.throwState with the context's name and that attribute,
        // and the method returns. Colors set before it remain, and the background is set only when
        // all three resolve.
        Number titleThemeColor = ThemeAttributes.resolveThemeColor(context, titleColor);
        if (titleThemeColor != null) {
            titleView.setTextColor(titleThemeColor.intValue());
            TextView subtitleView = getTextView(2);
            int subtitleColor = chapterMode.getSubtitleColor();
            Number subtitleThemeColor = ThemeAttributes.resolveThemeColor(context, subtitleColor);
            if (subtitleThemeColor != null) {
                subtitleView.setTextColor(subtitleThemeColor.intValue());
                TextView thirdView = getTextView(3);
                int thirdColor = chapterMode.getThirdColor();
                Number thirdThemeColor = ThemeAttributes.resolveThemeColor(context, thirdColor);
                if (thirdThemeColor != null) {
                    thirdView.setTextColor(thirdThemeColor.intValue());
                    root.setBackgroundResource(chapterMode.getBackgroundRes());
                    return;
                }
                ErrorDialogs.throwState(ClassNames.displayNameOf(context), thirdColor);
                return;
            }
            ErrorDialogs.throwState(ClassNames.displayNameOf(context), subtitleColor);
            return;
        }
        ErrorDialogs.throwState(ClassNames.displayNameOf(context), titleColor);
    }

    /**
     * Does nothing when the drag state already equals dragEnabled. Otherwise it adds or removes the title's
     * start drawable and records the new state.
     */
    default void setOpenedDrawable(boolean dragEnabled) {
        if (getCommon().isDragEnabled() == dragEnabled) {
            return;
        }
        TextView textView = getTextView(1);
        if (textView != null) {
            if (!dragEnabled) {
                // Clears all four relative drawables, not only the start one.
                textView.setCompoundDrawablesRelative(null, null, null, null);
                getCommon().setDragEnabled(false);
            } else {
                float density = AppSettings.Companion.getInstance().getDensity();
                // 4dp converted to pixels, rounded
                textView.setCompoundDrawablePadding((int) (4.0f * density + 0.5f));
                // The drawable comes from the holder, and the flag is stored only after the view
                // is updated.
                textView.setCompoundDrawablesRelative(getCommon().createDragDrawable(), null, null, null);
                getCommon().setDragEnabled(true);
            }
        } else {
            StateErrors.fail("Required value was null.");
        }
    }

    public final class Factory {
        public static final Factory instance = new Factory();

        /**
         * All four arguments are checked, while the row is built from context and mode alone.
         */
        public final StatusRowView create(Context context, LayoutInflater inflater, ViewGroup parent, ChapterMode mode) {
            Objects.requireNonNull(context);
            Objects.requireNonNull(inflater);
            Objects.requireNonNull(parent);
            Objects.requireNonNull(mode);
            TitleBarView titleBarView = new TitleBarView(context);
            titleBarView.set(mode);
            return titleBarView;
        }
    }
}
