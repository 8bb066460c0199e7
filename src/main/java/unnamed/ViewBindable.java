package unnamed;

import android.util.AttributeSet;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

/**
 * A view that ViewClickBinder ties to a paid feature: it hears each edition state, may take the
 * click first, and is bound to its owner and feature once inflated. Only bindTo must be
 * implemented; the other defaults do nothing or return false or null.
 */
public interface ViewBindable<T extends View> {
    /** Binds the view's ViewClickBinder to the owner and the feature it stands for. */
    void bindTo(LifecycleOwner owner, FeatureKey mode);

    /** The view that takes the click; null lets the binder's anchor view take it. */
    default View getTargetView() {
        return null;
    }

    default void applyState(boolean active, EditionMode state) {
    }

    /** Whether the binder lets the view go once the edition is valid. */
    default boolean isRetained() {
        return false;
    }

    /** True consumes the click, so no feature request is sent. */
    default boolean onClick(View view) {
        return false;
    }

    default void readAttrs(AttributeSet attrs) {
    }
}
