package unnamed

class OptionalRecordProvider : ScreenResolverFactory {

    private val recordClass = ThemeMode.BookMode::class.java
    private val record: ThemeMode.BookMode?

    constructor(file: FileRef?) {
        /**
         * A null file leaves no record, so every resolve returns null and bindScreen does nothing.
         */
        this.record = if (file != null) ThemeMode.BookMode(file) else null
    }

    constructor(record: ThemeMode.BookMode) {
        this.record = record
    }

    override fun resolveScreen(refresh: Boolean): EditorThemeOption? {
        val mode = this.resolveFeatureScreen(refresh)
        return createHandleFromRecord(refresh, mode)
    }

    override fun resolveFallbackScreen(): Void? {
        return null
    }

    override fun resolveFeatureScreen(refresh: Boolean): ThemeMode.BookMode? {
        // The record is returned only on refresh. With refresh false, resolveScreen always returns
        // null.
        return if (refresh) this.record else null
    }

    override fun bindScreen(handle: EditorThemeOption?) {
        // The handle, even when null, is saved under the key of the record's book.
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
            return MmkvConfigStore.importValue.findOption(refresh, file.key).let {
                // An option without an override counts as absent. A found option gets its style
                // set to this record before it is returned.
                if (it == null || !it.hasOverride()) null else it
            }?.also { it.setStyle(ThemeMode.BookMode(file)) }
        }

        fun createHandleFromRecord(
            refresh: Boolean,
            mode: ThemeMode.BookMode?
        ): EditorThemeOption? {
            if (mode == null) {
                return null
            }
            return MmkvConfigStore.importValue.findOption(refresh, mode.book.key).let {
                if (it == null || !it.hasOverride()) null else it
            }?.also { it.setStyle(mode) }
        }

        fun releaseHandle(
            file: FileRef,
            handle: EditorThemeOption?
        ) {
            MmkvConfigStore.importValue.saveOption(file.key, handle)
        }
    }
}
