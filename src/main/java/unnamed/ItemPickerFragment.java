/*
 * Bottom sheet that lists items in a RecyclerView, made by splitting the current editor text with
 * a LineSplitter. Tapping an item selects its range in the editor, and the primary and secondary
 * actions instead put the cursor at the start or end value. Each action first finds the
 * EditorEvent in the event hub; if there is none, it shows a generic error and dismisses.
 * Otherwise it changes the editor, turns scrolling off, shows the Showable when the view is not
 * read-only, and closes the sheet. Views are looked up lazily by id, and the adapter is created on
 * first use.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import core.kit.widget.state.StateLayout;

import java.util.Collection;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ItemPickerFragment extends BaseBottomSheetFragment implements ItemClickListener {
    /**
     * The getters read these by index: 0 is the state layout and 1 is the recycler view. The order
     * must match those lookups.
     */
    public static final PropertyDescriptor<Object>[] $$delegatedProperties = {new MutablePropertyReference1Impl(ItemPickerFragment.class, "stateLayout",
            "getStateLayout()Lcore/kit/widget/state/StateLayout;", 0),
            new MutablePropertyReference1Impl(ItemPickerFragment.class, "recyclerView", "getRecyclerView()Landroidx/recyclerview/widget/RecyclerView;", 0)};
    public static final Companion Companion = new Companion(null);
    public final boolean cancelable = true;
    public final int layoutRes = AppResourceIds.itemPickerLayout;
    public final LazyView stateLayoutProperty$delegate = ViewBinder.lazyView(this, ViewIds.stateLayout, null, 2, null);
    public final LazyView recyclerViewProperty$delegate = ViewBinder.lazyView(this, ViewIds.recyclerView, null, 2, null);
    /**
     * Created without synchronisation, so the adapter must be used from a single thread.
     */
    public final Lazy adapterLazy$delegate = LazyFactory.lazy(LazyThreadSafetyMode.NONE, ItemPickerFragment::createAdapter);
    public final LineSplitter filter = new LineSplitter();

    private final StateLayout getStateLayout() {
        return (StateLayout) this.stateLayoutProperty$delegate.getValue(this, $$delegatedProperties[0]);
    }

    public static ItemBinderAdapter createAdapter() {
        return new ItemBinderAdapter();
    }

    public static Unit moveToStart(ItemPickerFragment itemPickerFragment, Sized sized) {
        itemPickerFragment.moveCursor(sized, false);
        return Unit.INSTANCE;
    }

    public static Unit moveToEnd(ItemPickerFragment itemPickerFragment, Sized sized) {
        itemPickerFragment.moveCursor(sized, true);
        return Unit.INSTANCE;
    }

    private final RecyclerView getRecyclerView() {
        return (RecyclerView) this.recyclerViewProperty$delegate.getValue(this, $$delegatedProperties[1]);
    }

    @Override
    public boolean getCancelable() {
        return this.cancelable;
    }

    @Override
    public void initSheet() {
        super.initSheet();
        Presets.applyCompact(getSheetConfig());
    }

    public final ItemBinderAdapter getAdapter() {
        return (ItemBinderAdapter) this.adapterLazy$delegate.getValue();
    }

    @Override
    public int getLayoutRes() {
        return this.layoutRes;
    }

    public final void moveCursor(Sized sized, boolean toEnd) {
        EditorEvent editorEvent = eventHub().find(EditorEvent.class);
        if (editorEvent == null) {
            ResourceToaster.showToast(AppContext.getInstance(), StringIds.errorGeneric, null, 0, 6, null);
            dismiss();
            return;
        }
        EditorSession editor = editorEvent.getSession();
        // The width and height values serve as the two bounds, the same pair that selectRange
        // passes as range start and end. For an item with width 10 and height 25, the end action
        // puts the cursor at 25 and the start action at 10.
        int offset = toEnd ? sized.getHeight() : sized.getWidth();
        SelectionHelper.setCursor(editor.getCursorOpt(), offset, false, 2, null);
        editor.getScrollOpt().setEnabled(false);
        // If no Showable is registered, nothing is shown, but the sheet still closes.
        if (!editor.getViewOpt().isReadOnly()) {
            Showable showable = eventHub().find(Showable.class);
            if (showable != null) {
                showable.show(true);
            }
        }
        dismiss();
    }

    public final void refreshFilteredItems() {
        EditorEvent editorEvent = eventHub().find(EditorEvent.class);
        if (editorEvent == null) {
            ResourceToaster.showToast(AppContext.getInstance(), StringIds.errorGeneric, null, 0, 6, null);
            dismiss();
            return;
        }
        // The whole current text is split again on each refresh. The state layout is visible only
        // when at least one item results.
        Collection filtered = this.filter.splitLines(editorEvent.getSession().getTextOpt().getValue());
        getAdapter().submitItems(filtered);
        getStateLayout().setVisible(!filtered.isEmpty());
    }

    public final void selectRange(Sized sized) {
        EditorEvent editorEvent = eventHub().find(EditorEvent.class);
        if (editorEvent == null) {
            ResourceToaster.showToast(AppContext.getInstance(), StringIds.errorGeneric, null, 0, 6, null);
            dismiss();
            return;
        }
        EditorSession editor = editorEvent.getSession();
        SelectionHelper.setSelectionRange(editor.getCursorOpt(), sized.getWidth(), sized.getHeight(), false, 4, null);
        editor.getScrollOpt().setEnabled(false);
        if (!editor.getViewOpt().isReadOnly()) {
            Showable showable = eventHub().find(Showable.class);
            if (showable != null) {
                showable.show(true);
            }
        }
        dismiss();
    }

    @Override
    public void onItemClick(View view, int position) {
        Object item = getAdapter().getItem(position);
        // A tapped item that is not Sized is ignored and leaves the sheet open.
        Sized sized = item instanceof Sized ? (Sized) item : null;
        if (sized == null) {
            return;
        }
        selectRange(sized);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getRecyclerView().setLayoutManager(new LinearLayoutManager(requireContext()));
        getRecyclerView().setAdapter(getAdapter());
        getAdapter().setItemClickListener(this);
        getAdapter().setPrimaryClickListener(sized -> moveToStart(this, sized));
        getAdapter().setSecondaryClickListener(sized -> moveToEnd(this, sized));
        // The first refresh runs only after the adapter is attached and all three listeners are
        // set.
        refreshFilteredItems();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final ItemPickerFragment create() {
            return new ItemPickerFragment();
        }

        public Companion() {
        }
    }
}
