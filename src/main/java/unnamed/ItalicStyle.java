/*
 * An editor bar action bound to ITALIC; pressing it asks the activity callbacks to insert italic
 * text.
 */
package unnamed;

import android.view.View;

public final class ItalicStyle extends ViewHolderBinder {
    public final ActionType binding = ActionType.ITALIC;

    public ItalicStyle() {
        super(null);
    }

    @Override
    public ActionType getBinding() {
        return binding;
    }

    @Override
    public void bind(EditorBarFragment fragment, View view) {
        // The markdown part decides what is inserted.
        fragment.events().requireComponent(ActivityCallbacks.class).insertItalic();
    }
}
