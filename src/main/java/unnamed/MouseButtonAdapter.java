/*
 * Drives a RecyclerView list of mouse-button items split into four sections, each introduced by a
 * localized header string. setMenu flattens a LayoutItem into runs of a header followed by its
 * items, dropping MORE and SETTING. getLayout rebuilds a LayoutItem from the current order and
 * adds those two back. An item's section is the nearest header above it. Dragging and selection go
 * through a lazily created SelectionTracker and a SwipeSelectHelper that the item provider shares.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.LazyThreadSafetyMode;

public final class MouseButtonAdapter extends ItemAdapterBase implements ItemTouchCallbacks {
    public final ButtonKeyProvider buttonKeyProvider;
    /**
     * Field initializers run before the constructor body, so this helper already exists when the
     * provider registered there receives it.
     */
    public final SwipeSelectHelper swipeHelper = new SwipeSelectHelper(this);
    public final String leftHeader;
    public final String middleHeader;
    public final String rightHeader;
    public final String otherHeader;
    /**
     * Built on first use without synchronization (NONE mode), so it must be accessed from a single
     * thread.
     */
    public final Lazy<SelectionTracker> selectionTracker = LazyFactory.lazy(LazyThreadSafetyMode.NONE,
            () -> new SelectionTracker(this, new ButtonItemCallbacks()));

    public MouseButtonAdapter() {
        // Header strings and AdItem entries are each rendered by their own registered item
        // adapter.
        registerType(String.class, new StringItemAdapter());
        registerType(AdItem.class, this.buttonKeyProvider = new ButtonKeyProvider(this.swipeHelper));
        // The left and right headers are formatted with the argument 3, while the middle and other
        // headers are plain strings.
        this.leftHeader = LocaleResourceCache.getCurrentResources().getFormattedString(StringIds.leftHeader, new Object[]{3});
        this.middleHeader = LocaleResourceCache.getCurrentResources().getString(StringIds.middleHeader);
        this.rightHeader = LocaleResourceCache.getCurrentResources().getFormattedString(StringIds.rightHeader, new Object[]{3});
        this.otherHeader = LocaleResourceCache.getCurrentResources().getString(StringIds.otherHeader);
    }

    public final SelectionTracker getItemGroup() {
        return (SelectionTracker) this.selectionTracker.getValue();
    }

    /**
     * Each header must come before its items, because position-based section lookups depend on
     * that order. MORE and SETTING are removed here and added back by getLayout.
     */
    public final void setMenu(LayoutItem layoutItem) {
        ArrayList items = new ArrayList();
        items.add(this.leftHeader);
        items.addAll(layoutItem.getLeftItems());
        items.add(this.middleHeader);
        items.addAll(layoutItem.getMiddleItems());
        items.add(this.rightHeader);
        items.addAll(layoutItem.getRightItems());
        items.add(this.otherHeader);
        items.addAll(layoutItem.getOtherItems());
        // remove(Object) drops only the first occurrence of each.
        items.remove(AdItem.MORE);
        items.remove(AdItem.SETTING);
        setItems(items);
    }

    /**
     * Connects the tracker's callbacks to this adapter's section lookups.
     */
    public final class ButtonItemCallbacks implements SelectionTracker.SelectionCallbacks {
        @Override
        public SelectionItem getItemAt(int position) {
            return MouseButtonAdapter.this.getButtonTypeAt(position);
        }

        @Override
        public void onSelect(RecyclerView.ViewHolder viewHolder) {
            MouseButtonAdapter.this.buttonKeyProvider.rebindItem(viewHolder);
        }

        @Override
        public int indexOf(SelectionItem selectionItem) {
            // The value returned is the number of items in the section, not a list position.
            return MouseButtonAdapter.this.countItemsInSection((LayoutItem.Section) selectionItem);
        }

        @Override
        public int count() {
            // Always reports the fixed value 3.
            return 3;
        }
    }

    public final class ButtonKeyProvider extends ActionButtonAdapter2<AdItem> {
        public ButtonKeyProvider(SwipeSelectHelper swipeSelectHelper) {
            super(swipeSelectHelper);
        }

        @Override
        public boolean isSelectable(int position) {
            LayoutItem.Section section = MouseButtonAdapter.this.getButtonTypeAt(position);
            // Items above every header (null section) and items in an unavailable section cannot
            // be selected.
            if (section == null || !section.isAvailable()) {
                return false;
            }
            return true;
        }

        @Override
        public int getEndIndex() {
            // Positions come from value equality on the header strings, and indexOf gives -1 if a
            // header is absent. The provider's range runs from the right header to the other
            // header.
            return getItems().indexOf(MouseButtonAdapter.this.otherHeader);
        }

        @Override
        public int getStartIndex() {
            return getItems().indexOf(MouseButtonAdapter.this.rightHeader);
        }
    }

    @Override
    public DelegatingListAdapter<?, ?> getAdapter() {
        return this;
    }

    @Override
    public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // A drop is allowed only when the tracker considers the source and the target to be within
        // its selected range.
        return getItemGroup().isRangeSelected(viewHolder, target);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Delegates explicitly to the interface default implementation.
        return ItemTouchCallbacks.super.getMovementFlags(recyclerView, viewHolder);
    }

    @Override
    public void onItemRecycled(RecyclerView.ViewHolder viewHolder) {
        ItemTouchCallbacks.super.onItemRecycled(viewHolder);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The swipe helper is attached after the base adapter's own attachment.
        this.swipeHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView.ViewHolder viewHolder) {
        super.onDetachedFromRecyclerView(viewHolder);
        // Clears the swipe helper's active state for the holder that is being detached.
        this.swipeHelper.unsetActive(viewHolder);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, int fromPosition, int toPosition) {
        return ItemTouchCallbacks.super.onMove(recyclerView, fromPosition, toPosition);
    }

    @Override
    public void setItemSelected(RecyclerView.ViewHolder viewHolder, boolean selected) {
        getItemGroup().handleSelection(viewHolder, selected);
    }

    // Counts the items that follow the section's header up to the next header.
    public final int countItemsInSection(LayoutItem.Section section) {
        String header = headerForSection(section);
        Iterator<Object> it = iterator();
        boolean inSection = false;
        int count = 0;
        while (it.hasNext()) {
            Object item = it.next();
            if (item instanceof String) {
                // Compares by identity, so membership only works if the header is the same string
                // instance placed by setMenu. Any string item switches membership on or off.
                inSection = item == header;
            } else if (inSection && (item instanceof AdItem)) {
                count++;
            }
        }
        return count;
    }

    public final LayoutItem.Section getButtonTypeAt(int position) {
        // Walks backward to the nearest header. For [left, A, B, middle, C], position 2 yields
        // LEFT and position 4 yields MIDDLE. Returns null if no header lies at or above the
        // position.
        do {
            Object item = getItem(position);
            if (item instanceof String) {
                return sectionForHeader((String) item);
            }
            position--;
        } while (position >= 0);
        return null;
    }

    public final LayoutItem.Section sectionForHeader(String header) {
        // Compares by value, so if two headers had equal text, the earlier check in this order
        // would win.
        if (Objects2.equal(header, this.leftHeader)) {
            return LayoutItem.Section.LEFT;
        }
        if (Objects2.equal(header, this.middleHeader)) {
            return LayoutItem.Section.MIDDLE;
        }
        if (Objects2.equal(header, this.rightHeader)) {
            return LayoutItem.Section.RIGHT;
        }
        if (Objects2.equal(header, this.otherHeader)) {
            return LayoutItem.Section.OTHER;
        }
        return null;
    }

    public final LayoutItem getLayout() {
        ArrayList leftItems = new ArrayList();
        ArrayList middleItems = new ArrayList();
        ArrayList rightItems = new ArrayList();
        ArrayList otherItems = new ArrayList();
        Iterator<Object> it = iterator();
        // Stays null until the first header, so any item before a header is dropped.
        List list = null;
        while (it.hasNext()) {
            Object item = it.next();
            if (Objects2.equal(item, this.leftHeader)) {
                list = leftItems;
            } else if (Objects2.equal(item, this.middleHeader)) {
                list = middleItems;
            } else if (Objects2.equal(item, this.rightHeader)) {
                list = rightItems;
            } else if (Objects2.equal(item, this.otherHeader)) {
                list = otherItems;
            }
            // Header strings fail the AdItem check and are never added to a section.
            if (list != null && (item instanceof AdItem)) {
                list.add(item);
            }
        }
        // Restores the fixed entries that setMenu removed: MORE is appended to the middle section
        // and SETTING to the other section.
        middleItems.add(AdItem.MORE);
        otherItems.add(AdItem.SETTING);
        LayoutItem layoutItem = new LayoutItem(leftItems, middleItems, rightItems, otherItems);
        // The built layout goes through the registry's resolve before it is returned.
        return ComponentRegistry2.INSTANCE.resolve(layoutItem);
    }

    public final String headerForSection(LayoutItem.Section section) {
        switch (section) {
            case LEFT:
                return this.leftHeader;
            case MIDDLE:
                return this.middleHeader;
            case RIGHT:
                return this.rightHeader;
            case OTHER:
                return this.otherHeader;
            default:
                // Any other section value fails; the null return is reached only if fail returns.
                BranchGuardKt.fail();
                return null;
        }
    }
}
