/*
 * Builds a fixed list of item modules, gives each one its list index as its state, and lets
 * callers rebuild toolbar items from saved page states by matching that index. When listing
 * modules, the placeholder rule entry is swapped for one RuleItem per stored bookmark. The
 * companion object holds one lazily loaded bookmark store shared by all instances. Adding or
 * removing a bookmark saves the store, bumps a revision counter and notifies the property
 * registry.
 */
package unnamed

class ModuleRegistry2 {

    val modules: List<AbstractItem>
    /**
     * Placeholder rule with an empty bookmark; as the last of five modules, init gives it state 4,
     * which getAllModules uses to find and drop it.
     */
    val defaultEntry = RuleItem(Bookmark("", ""))

    init {
        val configModule = ConfigModule()
        val syncModule = SyncModule()
        val fileImportAction = FileImportAction()
        val editorExplorerWebItem = EditorExplorerWebItem()
        modules = listOf<AbstractItem>(configModule, syncModule, fileImportAction, editorExplorerWebItem, defaultEntry).apply {
            // Each module's state becomes its position (0 to 4), and createHandlers relies on this
            // when it looks a module up by labelIndex.
            forEachIndexed { index, module -> module.setState(index) }
        }
    }

    fun getAllModules(): List<AbstractItem> {
        // Works on a copy, so the shared modules list keeps the placeholder for later calls.
        val modules = ArrayList(modules).apply {
            // The placeholder entry is replaced by one entry per stored bookmark
            removeAt(defaultEntry.getState())
        }
        store.items.forEach { entry ->
            modules += RuleItem(entry)
        }
        return modules
    }

    /**
     * Returns null only when states is null. A state is dropped when labelIndex is out of range,
     * when its recorded class is not the module's class at that index (labelIndex 1 with label
     * ConfigModule is skipped), or when parse returns null. Surviving items get the matching
     * module as their model.
     */
    fun createHandlers(states: ArrayList<PageState>?): List<ToolbarItem>? {
        return states?.mapNotNull { state ->
            val module = modules.getOrNull(state.labelIndex)
            if (module == null || state.label != module.javaClass)
                return@mapNotNull null
            module.parse(state)?.apply {
                model = module
            }
        }
    }

    companion object {

        /**
         * NONE mode does no locking, so the first access must not race between threads. The store
         * loads once, or starts as a new BookmarkList when nothing is saved.
         */
        private val lazyStore = lazy(LazyThreadSafetyMode.NONE) {
            AppSettings.bookmarkPrefs().data ?: BookmarkList()
        }

        private val store: BookmarkList
            get() = lazyStore.value

        /**
         * Incremented on each successful add or remove, so callers can compare values to detect
         * bookmark changes.
         */
        var revision = 0
            private set

        /**
         * Only a bookmark that was actually in the list is saved, counted and announced; the
         * notification passes false here and true from addEntry.
         */
        fun removeEntry(bookmark: Bookmark): Boolean {
            return if (store.items.remove(bookmark)) {
                AppSettings.bookmarkPrefs().saveStore(store)
                revision++
                PropertyRegistry.instance().notifyBookmarksChanged(false)
                true
            } else {
                false
            }
        }

        /**
         * Appends without checking for duplicates, so the same bookmark can be stored twice.
         */
        fun addEntry(bookmark: Bookmark) {
            store.items += bookmark
            AppSettings.bookmarkPrefs().saveStore(store)
            revision++
            PropertyRegistry.instance().notifyBookmarksChanged(true)
        }

        /**
         * Null or empty input is always false; otherwise an item matches only when its url equals
         * the string exactly.
         */
        fun hasEntry(s: String?): Boolean {
            return !s.isNullOrEmpty() && store.items.firstOrNull { item ->
                item.url == s
            } != null
        }
    }
}
