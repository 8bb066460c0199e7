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

    public ItemViewHelper(View row) {
        this.row = row;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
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
