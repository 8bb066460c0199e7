package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import core.writer.R;

/**
 * A row's state beside its views: whether the title carries the opened badge, and that badge.
 */
public final class ItemViewHelper {
    private final View row;
    private boolean enabled;
    private Drawable badge;
    private boolean loadingPending;

    public ItemViewHelper(View row) {
        this.row = row;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Whether the row's handle was shown once, so that a later bind must set it again. */
    public final boolean isLoadingPending() {
        return loadingPending;
    }

    /** Marks the row's handle as set by a bind. */
    public final void reset() {
        loadingPending = true;
    }

    /** The title's spanner, which draws the icon text's number as a badge. */
    public final TextSpanner getSpanner() {
        return TextSpanner.Companion.from(((RowView) row).getTextViewAt(1));
    }

    /** Made on first use, sized to its own bounds so it can sit beside the title text. */
    public final Drawable getBadge() {
        if (badge == null) {
            badge = ContextCompat.getDrawable(row.getContext(), R.drawable.ic_opened);
            badge.setBounds(0, 0, badge.getIntrinsicWidth(), badge.getIntrinsicHeight());
        }
        return badge;
    }
}
