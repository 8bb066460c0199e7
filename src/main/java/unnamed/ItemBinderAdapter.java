package unnamed;

import kotlin.Unit;

/**
 * One delegate per outline item type: title items and paragraph items.
 */
public final class ItemBinderAdapter extends MultiTypeAdapter {
    /**
     * Both listeners stay null until set. The getters cast them to Consumer<Sized, Unit> without
     * checking.
     */
    public Consumer<? super Sized, Unit> primaryClickListener;
    public Consumer<? super Sized, Unit> secondaryClickListener;

    public ItemBinderAdapter() {
        super();
        register(OutlineTitleItem.class, new ImageListDelegate());
        register(OutlineParagraphItem.class, new ClickableItemAdapter());
    }

    public final Consumer<Sized, Unit> getSecondaryClickListener() {
        return (Consumer<Sized, Unit>) secondaryClickListener;
    }

    public final void setPrimaryClickListener(Consumer<? super Sized, Unit> listener) {
        this.primaryClickListener = listener;
    }

    public final void setSecondaryClickListener(Consumer<? super Sized, Unit> listener) {
        this.secondaryClickListener = listener;
    }

    public final Consumer<Sized, Unit> getPrimaryClickListener() {
        return (Consumer<Sized, Unit>) primaryClickListener;
    }
}
