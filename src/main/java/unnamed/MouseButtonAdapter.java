package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.LazyThreadSafetyMode;

public final class MouseButtonAdapter extends ItemAdapterBase implements ItemTouchCallbacks {
    public final ButtonKeyProvider buttonKeyProvider;
    public final SwipeSelectHelper swipeHelper = new SwipeSelectHelper(this);
    public final String leftHeader;
    public final String middleHeader;
    public final String rightHeader;
    public final String otherHeader;
    public final Lazy<SelectionTracker> selectionTracker = LazyFactory.lazy(LazyThreadSafetyMode.NONE,
            () -> new SelectionTracker(this, new ButtonItemCallbacks()));

    public MouseButtonAdapter() {
        registerType(String.class, new StringItemAdapter());
        registerType(AdItem.class, this.buttonKeyProvider = new ButtonKeyProvider(this.swipeHelper));
        String string = LocaleResourceCache.getCurrentResources().getFormattedString(StringIds.leftHeader, new Object[]{3});
        this.leftHeader = string;
        String string2 = LocaleResourceCache.getCurrentResources().getString(StringIds.middleHeader);
        this.middleHeader = string2;
        String string3 = LocaleResourceCache.getCurrentResources().getFormattedString(StringIds.rightHeader, new Object[]{3});
        this.rightHeader = string3;
        String string4 = LocaleResourceCache.getCurrentResources().getString(StringIds.otherHeader);
        this.otherHeader = string4;
    }

    public final SelectionTracker getItemGroup() {
        return (SelectionTracker) this.selectionTracker.getValue();
    }

    public final void setMenu(LayoutItem layoutItem) {
        ArrayList arrayList = new ArrayList();
        arrayList.add(this.leftHeader);
        arrayList.addAll(layoutItem.getLeftItems());
        arrayList.add(this.middleHeader);
        arrayList.addAll(layoutItem.getMiddleItems());
        arrayList.add(this.rightHeader);
        arrayList.addAll(layoutItem.getRightItems());
        arrayList.add(this.otherHeader);
        arrayList.addAll(layoutItem.getOtherItems());
        arrayList.remove(AdItem.MORE);
        arrayList.remove(AdItem.SETTING);
        setItems(arrayList);
    }

    public final class ButtonItemCallbacks implements SelectionTracker.SelectionCallbacks {
        @Override
        public SelectionItem getItemAt(int i) {
            return MouseButtonAdapter.this.getButtonTypeAt(i);
        }

        @Override
        public void onSelect(RecyclerView.ViewHolder viewHolder) {
            MouseButtonAdapter.this.buttonKeyProvider.rebindItem(viewHolder);
        }

        @Override
        public int indexOf(SelectionItem selectionItem) {
            return MouseButtonAdapter.this.countItemsInSection((LayoutItem.Section) selectionItem);
        }

        @Override
        public int count() {
            return 3;
        }
    }

    public final class ButtonKeyProvider extends ActionButtonAdapter2<AdItem> {
        public ButtonKeyProvider(SwipeSelectHelper swipeSelectHelper) {
            super(swipeSelectHelper);
        }

        @Override
        public boolean isSelectable(int i) {
            LayoutItem.Section section = MouseButtonAdapter.this.getButtonTypeAt(i);
            if (section == null || !section.isAvailable()) {
                return false;
            }
            return true;
        }

        @Override
        public int getEndIndex() {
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
    public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder2) {
        return getItemGroup().isRangeSelected(viewHolder, viewHolder2);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return ItemTouchCallbacks.super.getMovementFlags(recyclerView, viewHolder);
    }

    @Override
    public void onItemRecycled(RecyclerView.ViewHolder viewHolder) {
        ItemTouchCallbacks.super.onItemRecycled(viewHolder);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.swipeHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView.ViewHolder viewHolder) {
        super.onDetachedFromRecyclerView(viewHolder);
        this.swipeHelper.unsetActive(viewHolder);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, int i, int i2) {
        return ItemTouchCallbacks.super.onMove(recyclerView, i, i2);
    }

    @Override
    public void setItemSelected(RecyclerView.ViewHolder viewHolder, boolean z) {
        getItemGroup().handleSelection(viewHolder, z);
    }

    // Counts the items that follow the section's header up to the next header.
    public final int countItemsInSection(LayoutItem.Section section) {
        String str = headerForSection(section);
        Iterator<Object> it = iterator();
        boolean z = false;
        int i = 0;
        while (it.hasNext()) {
            Object next = it.next();
            if (next instanceof String) {
                z = next == str;
            } else if (z && (next instanceof AdItem)) {
                i++;
            }
        }
        return i;
    }

    public final LayoutItem.Section getButtonTypeAt(int i) {
        do {
            Object obj = getItem(i);
            if (obj instanceof String) {
                return sectionForHeader((String) obj);
            }
            i--;
        } while (i >= 0);
        return null;
    }

    public final LayoutItem.Section sectionForHeader(String str) {
        if (Objects2.equal(str, this.leftHeader)) {
            return LayoutItem.Section.LEFT;
        }
        if (Objects2.equal(str, this.middleHeader)) {
            return LayoutItem.Section.MIDDLE;
        }
        if (Objects2.equal(str, this.rightHeader)) {
            return LayoutItem.Section.RIGHT;
        }
        if (Objects2.equal(str, this.otherHeader)) {
            return LayoutItem.Section.OTHER;
        }
        return null;
    }

    public final LayoutItem getLayout() {
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        ArrayList arrayList4 = new ArrayList();
        Iterator<Object> it = iterator();
        List list = null;
        while (it.hasNext()) {
            Object next = it.next();
            if (Objects2.equal(next, this.leftHeader)) {
                list = arrayList;
            } else if (Objects2.equal(next, this.middleHeader)) {
                list = arrayList2;
            } else if (Objects2.equal(next, this.rightHeader)) {
                list = arrayList3;
            } else if (Objects2.equal(next, this.otherHeader)) {
                list = arrayList4;
            }
            if (list != null && (next instanceof AdItem)) {
                list.add(next);
            }
        }
        arrayList2.add(AdItem.MORE);
        arrayList4.add(AdItem.SETTING);
        LayoutItem layoutItem = new LayoutItem(arrayList, arrayList2, arrayList3, arrayList4);
        ComponentRegistry2 registry = ComponentRegistry2.INSTANCE;
        return registry.resolve(layoutItem);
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
                BranchGuardKt.fail();
                return null;
        }
    }
}
