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
        // Each bind starts the ContentScrollListener found in the fragment's events.
        final ContentScrollListener listener;
        listener = fragment.events().get(ContentScrollListener.class);
        listener.onStart();
    }
}
