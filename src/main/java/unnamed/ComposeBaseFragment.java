/*
 * Abstract Router base whose hooks do nothing by default, with isReady returning false and getItem
 * returning null, so subclasses override only what they need. It also holds a ColumnFragment that
 * is set through setComposition.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public abstract class ComposeBaseFragment extends Router {

    public ColumnFragment composition;

    public boolean isReady() {
        return false;
    }

    public void onVisibilityChanged(boolean visible) {}

    public void setComposition(ColumnFragment composition) {
        storeComposition(composition);
    }

    public final ColumnFragment getComposition() {
        ColumnFragment composition = this.composition;
        if (composition != null) {
            return composition;
        }
        // Reading this before setComposition throws Kotlin's UninitializedPropertyAccessException
        // naming comp, so the null return is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("comp");
        return null;
    }

    public Book getItem(int index) {
        return null;
    }

    public void onCreated() {}

    public void onItemsChanged(List<Book> items) {
    }

    public void onReady() {}

    public final void storeComposition(ColumnFragment composition) {
        this.composition = composition;
    }
}
