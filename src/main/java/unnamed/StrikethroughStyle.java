/*
 * Editor bar action for STRIKETHROUGH: getBinding reports that action, and bind asks the
 * fragment's ActivityCallbacks component to insert strikethrough.
 */
package unnamed;

import android.view.View;

public final class StrikethroughStyle
extends ViewHolderBinder {
    public final ActionType style = ActionType.STRIKETHROUGH;

    public StrikethroughStyle() {
        super(null);
    }

    @Override
    public ActionType getBinding() {
        return this.style;
    }

    @Override
    public void bind(EditorBarFragment editorBarFragment, View view) {
        editorBarFragment.getClass();
        // Both arguments are only null-checked; the view is not otherwise used.
        view.getClass();
        editorBarFragment.events().requireComponent(ActivityCallbacks.class).insertStrikethrough();
    }
}
