/*
 * Multi-type list adapter that renders OutlineTitleItem rows with an ImageListDelegate and
 * OutlineParagraphItem rows with a ClickableItemAdapter. It also stores two click callbacks taking
 * a Sized value, set and read through plain accessors; this class itself never invokes them.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemBinderAdapter extends MultiTypeAdapter {
    public Function1<? super Sized, Unit> primaryClickListener;
    public Function1<? super Sized, Unit> secondaryClickListener;

    public ItemBinderAdapter() {
        super();
        register(OutlineTitleItem.class, new ImageListDelegate());
        register(OutlineParagraphItem.class, new ClickableItemAdapter());
    }

    public final Function1<Sized, Unit> getSecondaryClickListener() {
        // Unchecked cast from the wildcard type; the stored function can still accept any Sized.
        return (Function1<Sized, Unit>) secondaryClickListener;
    }

    public final void setPrimaryClickListener(Function1<? super Sized, Unit> listener) {
        this.primaryClickListener = listener;
    }

    public final void setSecondaryClickListener(Function1<? super Sized, Unit> listener) {
        this.secondaryClickListener = listener;
    }

    public final Function1<Sized, Unit> getPrimaryClickListener() {
        return (Function1<Sized, Unit>) primaryClickListener;
    }
}
