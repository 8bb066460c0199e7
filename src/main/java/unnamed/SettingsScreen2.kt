package unnamed

class SettingsScreen2 : ActionContext() {

    companion object;

    init {
        addItem(RecentFilesFragment(), null)
        addItem(BookFragment(), null)
    }
}
