package unnamed

/**
 * The parts of the book screen's structure tab (StructureFragment). ExtraAction and MoreAction are
 * no classes of the tree. BookFileActions opens and deletes the list's files.
 */
class WidgetRegistry : ActionContext() {
    init {
        addItem(BookHeaderComp(), null)
        addItem(CoverPickerFragment(), null)
        addItem(BookFileActions(), null)
        addItem(BookMenuFragment(), null)
        addItem(FileBrowserFragment(), null)
        addItem(LayoutHostFragment(), null)
    }

    companion object {

    }
}
