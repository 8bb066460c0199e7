package unnamed;

import android.view.View;

/**
 * Receives a view's insets and returns the insets to use afterwards.
 */
public interface InsetsListener {
    ProtoEnumHolder onApplyInsets(View view, ProtoEnumHolder insets);
}
