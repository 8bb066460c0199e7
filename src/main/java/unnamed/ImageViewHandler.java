package unnamed;

import android.view.View;

public final class ImageViewHandler extends ViewHolderBinder {

    public final TextStyle type;

    public ImageViewHandler() {
        super(null);
        // The type is fixed to IMAGE and is what getBinding reports.
        this.type = TextStyle.IMAGE;
    }

    @Override
    public TextStyle getBinding() {
        return type;
    }

    @Override
    public void bind(EditorBarFragment holder, View view) {
        // Binding only fires showSourcePicker on the holder's ActivityCallbacks dispatcher.
        holder.events().getDispatcher(ActivityCallbacks.class).showSourcePicker();
    }
}
