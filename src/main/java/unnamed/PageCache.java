package unnamed;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

/**
 * The explorer's open pages in the order they were opened; a saved state keeps one PageState each.
 * selectedIndex holds the position the next page takes (the count of open pages).
 */
public final class PageCache {
    public final List<ToolbarItemBase> pages = new ArrayList<>();
    public final MutableLiveData<Integer> selectedIndex = new MutableLiveData<>(0);

    public final MutableLiveData<Integer> getSelectedIndex() {
        return selectedIndex;
    }

    public final void setPages(List<? extends ToolbarItemBase> newPages) {
        pages.clear();
        pages.addAll(newPages);
        selectedIndex.setValue(pages.size());
    }

    public final void add(ToolbarItemBase page) {
        pages.add(page);
        selectedIndex.setValue(pages.size());
    }

    public final ToolbarItemBase findPage(BaseEntry entry) {
        for (ToolbarItemBase page : pages) {
            if (page.isSameModel(entry)) {
                return page;
            }
        }
        return null;
    }

    public final int indexOf(ToolbarItemBase page) {
        return pages.indexOf(page);
    }

    public final ToolbarItemBase getPageAt(int index) {
        return index >= 0 && index < pages.size() ? pages.get(index) : null;
    }

    public final void removeAt(int index) {
        pages.remove(index);
        selectedIndex.setValue(pages.size());
    }

    /** The start page's grid shows the open pages in their order. */
    public final void attach(ThumbnailAdapter2 adapter) {
        adapter.setItems(pages);
    }

    public final void clear() {
        pages.clear();
        selectedIndex.setValue(0);
    }

    public final ArrayList<PageState> getPages() {
        ArrayList<PageState> states = new ArrayList<>();
        for (ToolbarItemBase page : pages) {
            PageState state = page.buildEntry();
            if (state != null) {
                states.add(state);
            }
        }
        return states;
    }
}
