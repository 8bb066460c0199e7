/*
 * Supplies an editor theme for one book from an optional BookSelection. The theme is loaded from
 * the import store by the book's key, but only when refresh is true, and it is kept only if it has
 * an override. A kept theme gets the selection as its style. bindScreen writes a handle back under
 * the same book's key, and does nothing when there is no record.
 */
package unnamed

class OptionalRecordProvider : ScreenResolverFactory {

    private val recordClass = ThemeMode.BookSelection::class.java
    private val record: ThemeMode.BookSelection?

    constructor(file: FileRef?) {
        /**
         * A null file leaves record null, so resolveScreen returns null and bindScreen skips
         * saving.
         */
        this.record = if (file != null) ThemeMode.BookSelection(file) else null
    }

    constructor(record: ThemeMode.BookSelection) {
        this.record = record
    }

    override fun resolveScreen(refresh: Boolean): EditorThemeOption? {
        val mode = this.resolveFeatureScreen(refresh)
        return createHandleFromRecord(refresh, mode)
    }

    override fun resolveFallbackScreen(): EditorThemeOption? {
        return null
    }

    override fun resolveFeatureScreen(refresh: Boolean): ThemeMode.BookSelection? {
        // With refresh false no selection is returned, so resolveScreen also yields null without
        // reading the store.
        return if (refresh) this.record else null
    }

    override fun bindScreen(handle: EditorThemeOption?) {
        this.record?.let { releaseHandle(it.book, handle) }
    }

    companion object {
        fun createHandle(
            refresh: Boolean,
            file: FileRef?
        ): EditorThemeOption? {
            if (file == null) {
                return null
            }
            return MmkvConfigStore.getImportValue().loadEditorTheme(refresh, file.getKey()).let {
                // A loaded theme without an override is treated as absent, so callers get null
                // rather than a theme that changes nothing.
                if (it == null || !it.hasOverride()) null else it
            }?.also { it.style = ThemeMode.BookSelection(file) }
        }

        fun createHandleFromRecord(
            refresh: Boolean,
            mode: ThemeMode.BookSelection?
        ): EditorThemeOption? {
            if (mode == null) {
                return null
            }
            return MmkvConfigStore.getImportValue().loadEditorTheme(refresh, mode.book.getKey()).let {
                if (it == null || !it.hasOverride()) null else it
            }?.also { it.style = mode }
        }

        fun releaseHandle(
            file: FileRef,
            handle: EditorThemeOption?
        ) {
            // The handle is passed through as given, null included.
            MmkvConfigStore.getImportValue().saveEditorTheme(file.getKey(), handle)
        }
    }
}
