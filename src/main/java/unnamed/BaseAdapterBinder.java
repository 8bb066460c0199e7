/*
 * Binds a list adapter and layout manager to the composition's RecyclerView while the screen is
 * active, and unbinds them on exit. Subclasses must assign adapter and layoutMgr through the
 * setters before onEvent runs, because both getters throw while their field is still null. onEvent
 * installs both on the RecyclerView, hands the composition to the adapter as host and listener,
 * and applies start/end padding. onExit turns sorting off and reverses each step. Item updates,
 * visibility changes and position lookups are forwarded to the adapter.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseAdapterBinder extends ComposeBaseFragment {
    public SortableListAdapter adapter;
    public RecyclerView.LayoutManager layoutMgr;

    public BaseAdapterBinder() {
        super(null);
    }

    /**
     * A missing adapter raises an uninitialized-property exception instead of yielding null, so
     * the trailing return is never reached.
     */
    public final SortableListAdapter getAdapter() {
        SortableListAdapter adapter = this.adapter;
        if (adapter != null) {
            return adapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        return null;
    }

    public final RecyclerView.LayoutManager getLayoutMgr() {
        RecyclerView.LayoutManager layoutMgr = this.layoutMgr;
        if (layoutMgr != null) {
            return layoutMgr;
        }
        Intrinsics.throwUninitializedPropertyAccessException("layoutMgr");
        return null;
    }

    public final void setAdapter(SortableListAdapter adapter) {
        this.adapter = adapter;
    }

    public final void setLayoutMgr(RecyclerView.LayoutManager layoutMgr) {
        this.layoutMgr = layoutMgr;
    }

    /**
     * Both padding getters return dimension resource ids, and onEvent applies padding only when
     * both are non-null.
     */
    public abstract Integer getPaddingEndRes();

    public abstract Integer getPaddingStartRes();

    @Override
    public boolean isReady() {
        // Readiness follows the adapter's sorting flag, which onVisibilityChanged sets and onExit
        // clears.
        return getAdapter().isSorting();
    }

    @Override
    public void onEvent(Object event) {
        super.onEvent(event);
        getComposition().getRecyclerView().setLayoutManager(getLayoutMgr());
        getComposition().getRecyclerView().setAdapter(getAdapter());
        getAdapter().attachHost(getComposition());
        getAdapter().attachHostListener(getComposition());
        Integer paddingEndRes = getPaddingEndRes();
        Integer paddingStartRes = getPaddingStartRes();
        // For example, a start id with a null end id skips all padding, leaving the composition's
        // current padding untouched.
        if (paddingEndRes == null || paddingStartRes == null) {
            return;
        }
        Context context = getComposition().getRecyclerView().getContext();
        getComposition().setPaddingEnd(context.getResources().getDimensionPixelSize(paddingEndRes.intValue()));
        getComposition().setPaddingStart(context.getResources().getDimensionPixelSize(paddingStartRes.intValue()));
        getComposition().applyPadding();
    }

    @Override
    public void onExit() {
        super.onExit();
        if (getAdapter().isSorting()) {
            getAdapter().setSorting(false);
        }
        // Passing null undoes the attachHost and attachHostListener calls made in onEvent, before
        // the RecyclerView itself lets go of the adapter and layout manager.
        getAdapter().attachHost(null);
        getAdapter().attachHostListener(null);
        getComposition().getRecyclerView().setAdapter(null);
        getComposition().getRecyclerView().setLayoutManager(null);
    }

    @Override
    public void onItemsChanged(List<ComposableBase> items) {
        getAdapter().submitItems(items);
    }

    @Override
    public void onVisibilityChanged(boolean current) {
        getAdapter().setSorting(current);
    }

    @Override
    public ComposableBase getItemAt(int position) {
        // An item that is not a ComposableBase yields null rather than a cast exception.
        Object item = getAdapter().getItem(position);
        if (item instanceof ComposableBase) {
            return (ComposableBase) item;
        }
        return null;
    }
}
