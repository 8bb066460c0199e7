/*
 * Handles the image action: it reports ActionType.IMAGE as its binding, and binding opens the
 * source picker.
 */
package unnamed;

import android.view.View;

public final class ImageViewHandler extends ViewHolderBinder {

    public final ActionType type;

    public ImageViewHandler() {
        // No value is passed up to the base class, and the action type is kept in this class's own
        // field.
        super(null);
        this.type = ActionType.IMAGE;
    }

    @Override
    public ActionType getBinding() {
        return type;
    }

    @Override
    public void bind(EditorBarFragment holder, View view) {
        // Binding only fires showSourcePicker on the holder's ActivityCallbacks dispatcher.
        holder.events().requireComponent(ActivityCallbacks.class).showSourcePicker();
    }
}
