/*
 * Renders the sectioned list through two binders, a text binder for header labels and
 * SectionTabSource for ActionType buttons. Drag and selection go through a RangeSelectionHelper,
 * created lazily, that reads sections through AdapterCallbacks. A SelectionCallback shared with
 * SectionTabSource is attached when the adapter joins a RecyclerView and clears recycled holders.
 * buildSections always restores MORE and SETTING, which applySections strips from the list, and
 * passes the result through sanitizeConfig.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Adapter over one flat list of String section headers, each followed by the ActionType buttons of
 * that section. applySections and buildSections convert between this list and a LayoutItem.
 */
public final class SectionedAdapter extends MultiTypeAdapter implements ScrollPolicy {
    /**
     * Header texts from resources; the left and right ones are formatted with the number 3.
     * countSectionItems matches them by identity, and the other lookups match by equality.
     */
    public final String leftLabel;
    public final String middleLabel;
    public final String rightLabel;
    public final String otherLabel;
    /**
     * Holds the RangeSelectionHelper, built on the first getAdapter call with
     * LazyThreadSafetyMode.NONE, which means no locking, so it must be used from one thread.
     */
    public final Lazy adapterLazy;
    public final SelectionCallback helper;
    public final SectionTabSource tabSource;

    /**
     * Binder for ActionType buttons; it shares the adapter's SelectionCallback.
     */
    public final class SectionTabSource extends SelectableItemAdapter<ActionType> {

        public SectionTabSource(SelectionCallback callback) {
            super(callback);
        }

        @Override
        public int getActiveValue() {
            // The index that the range helper reports for the other-section header text.
            return getAdapter().indexOf(SectionedAdapter.getOtherLabel(SectionedAdapter.this));
        }

        @Override
        public int getInactiveValue() {
            return getAdapter().indexOf(SectionedAdapter.getRightLabel(SectionedAdapter.this));
        }

        @Override
        public boolean isChecked(int position) {
            // A position with no header at or above it has no section, so it is never checked.
            LayoutItem.Column section = SectionedAdapter.sectionAtPosition(SectionedAdapter.this, position);
            return section != null && section.isSelectable();
        }
    }

    /**
     * Source that RangeSelectionHelper reads: the section at a position, the number of buttons in
     * a section and a fixed item count.
     */
    public final class AdapterCallbacks implements RangeSelectionHelper.Source {
        @Override
        public void onSelect(RecyclerView.ViewHolder selectedViewHolder) {
            SectionedAdapter.getTabSource(SectionedAdapter.this).rebindHolder(selectedViewHolder);
        }

        @Override
        public Verifiable getItem(int position) {
            return SectionedAdapter.sectionAtPosition(SectionedAdapter.this, position);
        }

        @Override
        public int indexOf2(Verifiable item) {
            return SectionedAdapter.countItemsOf(SectionedAdapter.this, (LayoutItem.Column) item);
        }

        @Override
        public int getItemCount() {
            // Fixed at 3, whatever the list holds.
            return 3;
        }
    }

    public SectionedAdapter() {
        Lazy lazy;
        // helper must exist before tabSource, which is built with it.
        this.helper = new SelectionCallback(this);
        this.tabSource = new SectionTabSource(this.helper);
        // Items are bound by class: Strings render as headers and ActionTypes as buttons. Any other
        // item type has no binder.
        register(String.class, new StringItemBinder());
        register(ActionType.class, this.tabSource);
        this.leftLabel = AppContext2.getResourceToaster().getFormattedString(core.writer.R.string.layoutPickerLeft, new Object[]{3});
        this.middleLabel = AppContext2.getResourceToaster().getString(core.writer.R.string.layoutPickerMiddle);
        this.rightLabel = AppContext2.getResourceToaster().getFormattedString(core.writer.R.string.layoutPickerRight, new Object[]{3});
        this.otherLabel = AppContext2.getResourceToaster().getString(core.writer.R.string.layoutPickerOther);

        // The lambda captures this; it runs only on the first getAdapter call, after the
        // constructor has set every field.
        Function0 resultFunction = () -> createSelectionHelper(this);
        lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, resultFunction);
        this.adapterLazy = lazy;
    }

    public static final String getOtherLabel(SectionedAdapter adapter) {
        return adapter.otherLabel;
    }

    public static final String getRightLabel(SectionedAdapter adapter) {
        return adapter.rightLabel;
    }

    public static final SectionTabSource getTabSource(SectionedAdapter adapter) {
        return adapter.tabSource;
    }

    // Counts the buttons listed after the section's header label, up to the next label.
    public final int countSectionItems(LayoutItem.Column section) {
        boolean inside = false;
        String label = this.labelOf(section);
        int count = 0;
        Iterator<Object> iterator = iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (item instanceof String) {
                // Identity matters here: only the very label instance switches counting on, which
                // holds for lists built by applySections. For example, [leftLabel, A, B,
                // middleLabel, C] counts 2 for LEFT.
                inside = item == label;
                continue;
            }
            // Items that are neither String nor ActionType are skipped without affecting the
            // count.
            if (!inside || !(item instanceof ActionType)) continue;
            ++count;
        }
        return count;
    }

    public static RangeSelectionHelper createSelectionHelper(SectionedAdapter adapter) {
        return new RangeSelectionHelper(adapter, adapter.new AdapterCallbacks());
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.helper.attachTo(recyclerView);
    }

    /**
     * Buttons that come before the first recognised header are dropped, because current is still
     * null. A String that matches no label leaves the current row unchanged.
     */
    public final LayoutItem buildSections() {
        ArrayList<ActionType> topButtons = new ArrayList<ActionType>();
        ArrayList<ActionType> primaryButtons = new ArrayList<ActionType>();
        ArrayList<ActionType> secondaryButtons = new ArrayList<ActionType>();
        ArrayList<ActionType> bottomButtons = new ArrayList<ActionType>();
        ArrayList<ActionType> current = null;
        Iterator<Object> iterator = iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (Intrinsics.areEqual(item, this.leftLabel)) {
                current = topButtons;
            } else if (Intrinsics.areEqual(item, this.middleLabel)) {
                current = primaryButtons;
            } else if (Intrinsics.areEqual(item, this.rightLabel)) {
                current = secondaryButtons;
            } else if (Intrinsics.areEqual(item, this.otherLabel)) {
                current = bottomButtons;
            }
            // A header is not an ActionType, so only the buttons that follow it are added.
            if (current == null || !(item instanceof ActionType)) continue;
            current.add((ActionType) item);
        }
        // Always appends MORE to the middle row and SETTING to the other row, undoing their
        // removal in applySections, before the config is sanitised.
        primaryButtons.add(ActionType.MORE);
        bottomButtons.add(ActionType.SETTING);
        LayoutItem config = new LayoutItem(topButtons, primaryButtons, secondaryButtons, bottomButtons);
        return ToolbarActions.INSTANCE.sanitizeConfig(config);
    }

    public static final int countItemsOf(SectionedAdapter adapter, LayoutItem.Column column) {
        return adapter.countSectionItems(column);
    }

    public static final LayoutItem.Column sectionAtPosition(SectionedAdapter adapter, int index) {
        return adapter.findSectionAt(index);
    }

    // Walks back from the position to the nearest header label.
    public final LayoutItem.Column findSectionAt(int index) {
        // If the item at index is itself a header, its section is returned at once. Otherwise
        // continue jumps to the decrement, so the walk goes backwards; for [leftLabel, A,
        // middleLabel, B], index 3 yields MIDDLE. Reaching below 0 with no header gives null.
        int sectionIndex = index;
        do {
            Object item = this.getItem(sectionIndex);
            if (!(item instanceof String)) continue;
            return this.sectionForLabel((String)item);
        } while (--sectionIndex >= 0);
        return null;
    }

    public final RangeSelectionHelper getAdapter() {
        return (RangeSelectionHelper)this.adapterLazy.getValue();
    }

    /**
     * Text that equals none of the four labels gives null.
     */
    public final LayoutItem.Column sectionForLabel(String label) {
        if (Intrinsics.areEqual(label, this.leftLabel)) {
            return LayoutItem.Column.LEFT;
        }
        if (Intrinsics.areEqual(label, this.middleLabel)) {
            return LayoutItem.Column.MIDDLE;
        }
        if (Intrinsics.areEqual(label, this.rightLabel)) {
            return LayoutItem.Column.RIGHT;
        }
        return Intrinsics.areEqual(label, this.otherLabel) ? LayoutItem.Column.OTHER : null;
    }

    /**
     * Inverse of sectionForLabel; a null section makes the switch throw NullPointerException.
     */
    public final String labelOf(LayoutItem.Column section) {
        switch (section) {
            case LEFT: {
                return this.leftLabel;
            }
            case MIDDLE: {
                return this.middleLabel;
            }
            case RIGHT: {
                return this.rightLabel;
            }
            case OTHER: {
                return this.otherLabel;
            }
            default: {
                // Every Column constant is handled above, so this branch only fails.
                Unreachable.throwUnreachable();
                return null;
            }
        }
    }

    /**
     * Lays the four rows out in fixed order, each after its header, so countSectionItems and
     * findSectionAt can recover the sections.
     */
    public final void applySections(LayoutItem config) {
        List collection = new ArrayList();
        collection.add(this.leftLabel);
        collection.addAll(config.firstRow);
        collection.add(this.middleLabel);
        collection.addAll(config.secondRow);
        collection.add(this.rightLabel);
        collection.addAll(config.thirdRow);
        collection.add(this.otherLabel);
        collection.addAll(config.fourthRow);
        // List.remove(Object) drops only the first MORE and the first SETTING; any further copies
        // stay in the list.
        collection.remove(ActionType.MORE);
        collection.remove(ActionType.SETTING);
        this.setItems(collection);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Clears any selection that the shared callback holds for the recycled holder.
        this.helper.deselect(holder);
    }

    @Override
    public boolean canFling(RecyclerView recyclerView, int start, int count) {
        // Uses the ScrollPolicy default unchanged.
        return ScrollPolicy.super.canFling(recyclerView, start, count);
    }

    @Override
    public void onDetached(RecyclerView.ViewHolder viewHolder, boolean bl) {
        // Forwards the holder and flag to the lazily built range helper.
        this.getAdapter().handleSelection(viewHolder, bl);
    }

    @Override
    public boolean canDropOver(RecyclerView current, RecyclerView.ViewHolder target, RecyclerView.ViewHolder dragged) {
        // A drop is allowed only when the range helper accepts the target for the dragged holder.
        return this.getAdapter().shouldSelectRange(target, dragged);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return ScrollPolicy.super.getMovementFlags(recyclerView, viewHolder);
    }

    @Override
    public void onItemReleased(RecyclerView.ViewHolder viewHolder) {
        ScrollPolicy.super.onItemReleased(viewHolder);
    }

    @Override
    public DelegatingListAdapter<?, ?> getDelegate() {
        // The adapter acts as its own delegate.
        return this;
    }
}
