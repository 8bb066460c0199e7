package unnamed

class SettingsScreen2 : ActionContext() {

    companion object;

    init {
        addItem(BookColumnsFragment(), null)
        addItem(RecentFilesFragment(), null)
        addItem(ToolbarMenuFragment(), null)
        addItem(BookFragment(), null)
    }
}
