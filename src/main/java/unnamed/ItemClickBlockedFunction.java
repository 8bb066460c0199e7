/*
 * Kotlin function reference that wraps an adapter's onItemClickBlocked as a one-argument function
 * from View to Boolean.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ItemClickBlockedFunction extends FunctionReferenceImpl implements UnaryFunction<View, Boolean> {
    public ItemClickBlockedFunction(Object receiver) {
        // Arity 1; the receiver is the adapter, and the name and JVM signature describe the
        // referenced method.
        super(1, receiver, ClickableRecyclerAdapter.class, "onItemClickBlocked", "onItemClickBlocked(Landroid/view/View;)Z", 0);
    }

    @Override
    public final Boolean invoke(View view) {
        // Casts the stored receiver back to the adapter and boxes its result.
        return Boolean.valueOf(((ClickableRecyclerAdapter) this.receiver).onItemClickBlocked(view));
    }
}
