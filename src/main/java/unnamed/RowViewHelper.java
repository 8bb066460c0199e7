/*
 * Static helpers that bind data into a RowView: full-width layout, caption, loading state, icon
 * text and tint, and subtitle. Subtitle and caption follow one rule, touching the text view only
 * when it is already visible or there is text to show.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class RowViewHelper {
    public static final void matchWidth(RowView row) {
        // The row fills the list width.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        row.getRoot().setLayoutParams(layoutParams);
    }

    public static final void bindItem(RowView row, DatePlace item, ItemPresenter presenter) {
        // Only the caption is bound from the item, with its text supplied by the presenter.
        setCaption(row, presenter.getCaption(item));
    }

    public static final void setLoading(RowView row, boolean isLoading) {
        // Acts when loading starts or when the common part still has a pending load to clear;
        // otherwise a false call does nothing.
        if (isLoading || row.getCommon().isLoadingPending()) {
            row.getCommon().reset();
            View loader = row.findViewById2(4);
            // The loader view is visible while loading and focusable only when not loading.
            loader.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            loader.setFocusable(!isLoading);
            Object tag = loader.getTag(ViewIds6.rootViewId);
            // Only a ProgressDelegate tag is notified. Any other tag is ignored.
            ProgressDelegate delegate = tag instanceof ProgressDelegate ? (ProgressDelegate) tag : null;
            if (delegate != null) {
                delegate.setLoading(isLoading);
            }
        }
    }

    /**
     * Kotlin default-argument bridge: bit 2 set in flags means iconTint was omitted, so it becomes
     * null; the trailing object is not read.
     */
    public static void bindIcon$default(RowView row, ItemPresenter presenter, Integer iconTint, int flags, Object object) {
        if ((flags & 2) != 0) {
            iconTint = null;
        }

        bindIcon(row, presenter, iconTint);
    }

    public static final void bindIcon(RowView row, ItemPresenter presenter, Integer iconTint) {
        TextSpanner spanner = row.getCommon().getSpanner();
        // Without a tint the spanner keeps its current colour; only the icon text is replaced.
        if (iconTint != null) {
            int color = LocaleResourceCache.getCurrentResources().getColor(iconTint);
            spanner.setResolvedColor(color);
        }

        spanner.setText(presenter.getIconText());
    }

    public static final void setSubtitle(RowView row, CharSequence text) {
        Integer visibility = row.getVisibilityAt(2);
        // Example: null visibility with empty text skips the view entirely; visible with empty
        // text hides it as GONE; any non-empty text shows and sets it.
        if ((visibility != null && visibility == View.VISIBLE) || (text != null && text.length() != 0)) {
            TextView textView = row.getTextViewAt(2);
            if (text != null && text.length() != 0) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(text);
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }

    public static final void setCaption(RowView row, CharSequence text) {
        Integer visibility = row.getVisibilityAt(3);
        if ((visibility != null && visibility == View.VISIBLE) || (text != null && text.length() != 0)) {
            TextView textView = row.getTextViewAt(3);
            if (text != null && text.length() != 0) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(text);
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }
}
