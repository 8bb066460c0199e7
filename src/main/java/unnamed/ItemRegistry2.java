/*
 * Registry of explorer entry types, each given an index equal to its place in a fixed list.
 * getAllItems returns the built-in entries without the empty bookmark placeholder, plus one
 * FaviconSource per stored bookmark. toWidgets rebuilds toolbar widgets from saved page states by
 * matching each state's index and class against that list. ItemStore is a static facade over one
 * lazily loaded BookmarkList held in itemsFlow. Each change writes the whole list back to
 * EditorSettings, increments the shared version and notifies PropertyRegistry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ItemRegistry2 {
    public final List<BaseEntry> items;
    /**
     * Placeholder entry wrapping an empty bookmark; it takes the last index in items, and
     * getAllItems replaces it with the real bookmarks.
     */
    public final FaviconSource emptyItem = new FaviconSource(new Bookmark("", ""));

    public ItemRegistry2() {
        BaseFormatType textItem = new BaseFormatType();
        ExplorerNoteItem noteItem = new ExplorerNoteItem();
        FileImportAction checkboxItem = new FileImportAction();
        WebEditorExplorerScreen editorItem = new WebEditorExplorerScreen();

        // Indexes follow this order, 0 to 3. toWidgets looks entries up by getLabelIndex, so
        // reordering changes how saved states map to entries.
        List<BaseEntry> rawItems = java.util.Arrays.asList(new BaseEntry[]{textItem, noteItem, checkboxItem, editorItem, emptyItem});
        int index = 0;
        for (BaseEntry item : rawItems) {
            item.setIndex(index++);
        }
        // Arrays.asList gives a fixed-size list, so items cannot grow or shrink after
        // construction; only element replacement is allowed.
        this.items = rawItems;
    }

    public final List<BaseEntry> getAllItems() {
        // The list is copied because removing from the fixed-size items list would throw. With two
        // stored bookmarks, the result holds the four other built-ins plus two FaviconSources, six
        // entries in all.
        List<BaseEntry> allItems = new ArrayList(items);
        allItems.remove(emptyItem);
        // Reading the store's state triggers the first load of itemsFlow if it has not happened
        // yet.
        Iterator<Bookmark> it = ItemStore.stateOf(store).getList().iterator();
        while (it.hasNext()) {
            Bookmark bookmark = it.next();
            allItems.add(new FaviconSource(bookmark));
        }
        return allItems;
    }

    public final List<ToolbarItemBase> toWidgets(ArrayList<PageState> states) {
        // A null list gives null rather than an empty list.
        if (states == null) return null;
        List<ToolbarItemBase> widgets = new ArrayList(states.size());
        Iterator<PageState> it = states.iterator();
        while (it.hasNext()) {
            PageState state = it.next();
            // getOrNull returns null for a negative or too-large index, so such states are dropped
            // instead of throwing.
            BaseEntry baseItem = kotlin.collections.CollectionsKt.getOrNull(this.items, state.getLabelIndex());
            if (baseItem == null) continue;
            Class labelClass = baseItem.getClass();
            // The saved label must equal the class of the entry at that index. For example, a
            // state with index 1 and label ExplorerNoteItem.class resolves through noteItem, while
            // the same index with any other class is skipped.
            if (!KotlinStubsKt.objectsEqual(state.getLabel(), labelClass)) continue;
            ToolbarItemBase widget = baseItem.resolve(state);
            if (widget != null) {
                // Links the widget back to the entry that produced it; entries whose resolve
                // returns null add nothing.
                widget.setModel(baseItem);
                widgets.add(widget);
            }
        }
        return widgets;
    }

    public static final class ItemStore {
        public ItemStore(DefaultConstructorMarker marker) {
            this();
        }

        public ItemStore() {
        }

        public static final BookmarkList stateOf(ItemStore store) {
            return store.getState();
        }

        /**
         * Removal uses equals. When the bookmark is absent, the method returns false without
         * persisting, changing the version or notifying.
         */
        public final boolean remove3(Bookmark bookmark) {
            bookmark.getClass();
            BookmarkList state = getState();
            List<Bookmark> bookmarks = state.getList();
            if (bookmarks.remove(bookmark)) {
                EditorSettings.INSTANCE.setExplorerBookmarks(getState());
                int version = getStoreVersion();
                setVersion(version + 1);
                PropertyRegistry.getState().notifyChanged(false);
                return true;
            }
            return false;
        }

        /**
         * Appends without a duplicate check, so an equal bookmark can appear twice. Persisting,
         * the version increment and notification happen on every call.
         */
        public final void add3(Bookmark bookmark) {
            bookmark.getClass();
            getState().getList().add(bookmark);
            EditorSettings.INSTANCE.setExplorerBookmarks(getState());
            int version = getStoreVersion();
            setVersion(version + 1);
            PropertyRegistry.getState().notifyChanged(true);
        }

        /**
         * A null or empty url always gives false. Otherwise the scan stops at the first bookmark
         * whose url equals it.
         */
        public final boolean contains(String url) {
            if (url == null || url.length() == 0) return false;
            Iterator<Bookmark> it = getState().getList().iterator();
            Bookmark bookmark = null;
            while (it.hasNext()) {
                Bookmark b = it.next();
                if (KotlinStubsKt.objectsEqual(b.getUrl(), url)) {
                    bookmark = b;
                    break;
                }
            }
            return bookmark != null;
        }

        public final int getStoreVersion() {
            return ItemRegistry2.getVersion();
        }

        public final BookmarkList getState() {
            return ((BookmarkList) ItemRegistry2.getItemsFlow().getValue());
        }
    }

    /**
     * Falls back to a new empty list when EditorSettings holds no bookmarks, so itemsFlow never
     * yields null from this source.
     */
    public static BookmarkList currentStore() {
        BookmarkList list = EditorSettings.INSTANCE.getExplorerBookmarks();
        return list != null ? list : new BookmarkList();
    }

    public static final void setVersion(int newVersion) {
        version = newVersion;
    }

    public static final kotlin.Lazy getItemsFlow() {
        return itemsFlow;
    }

    public static final int getVersion() {
        return version;
    }

    /**
     * LazyThreadSafetyMode.NONE computes the value on the first getValue without any locking, so
     * the value is meant to be read from a single thread.
     */
    public static final kotlin.Lazy<BookmarkList> itemsFlow = LazyFactory.create(LazyThreadSafetyMode.NONE, (ResultFunction<BookmarkList>) ItemRegistry2::currentStore);

    public static final ItemStore store = new ItemStore(null);
    /**
     * Incremented once per successful add3 or remove3, through a plain unsynchronized write.
     */
    public static int version;
}
