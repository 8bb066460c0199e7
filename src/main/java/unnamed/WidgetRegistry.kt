package unnamed

/**
 * The parts of the book screen's structure tab (StructureFragment). A part comes back here once it
 * builds: BookHeaderComp, CoverPickerFragment, BookMenuFragment, ExtraAction, MoreAction,
 * FileBrowserFragment and LayoutHostFragment are still out of the build.
 */
class WidgetRegistry : ActionContext() {
    init {
    }

    companion object {

    }
}
