package unnamed

class WidgetRegistry : ActionContext() {
    init {
        register(BookHeaderComp())
        register(CoverPickerFragment())
        register(BookMenuFragment())
        register(ExtraAction())
        register(MoreAction())
        register(FileBrowserFragment())
        register(LayoutHostFragment())
    }

    companion object {

    }
}
