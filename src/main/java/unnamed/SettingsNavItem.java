/*
 * Binder for the SETTING action type; binding it ignores the view and only tells the given
 * EditorBarFragment to clear its findings.
 */
package unnamed;

import android.view.View;

public final class SettingsNavItem extends ViewHolderBinder {
    public final ActionType type;

    public SettingsNavItem() {
        super(null);
        this.type = ActionType.SETTING;
    }

    @Override
    public ActionType getBinding() {
        return this.type;
    }

    @Override
    public void bind(EditorBarFragment editorBarFragment, View view) {
        editorBarFragment.clearFindings();
    }
}
