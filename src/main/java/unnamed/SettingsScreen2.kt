package unnamed

class SettingsScreen2 : ActionContext() {

    companion object;

    init {
        addItem(BookFragment(), null)
    }
}
