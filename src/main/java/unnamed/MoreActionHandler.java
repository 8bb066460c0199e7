/*
 * Binding for the MORE action: binding a view only detaches the fragment's presenter and ignores
 * the view.
 */
package unnamed;

import android.view.View;

public final class MoreActionHandler extends ViewHolderBinder {
    public final ActionType moreType = ActionType.MORE;

    public MoreActionHandler() {
        super(null);
    }

    @Override
    public ActionType getBinding() {
        return moreType;
    }

    @Override
    public void bind(EditorBarFragment fragment, View view) {
        fragment.detachPresenter();
    }
}
