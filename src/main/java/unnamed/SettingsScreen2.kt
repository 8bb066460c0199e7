package unnamed

class SettingsScreen2 : ActionContext() {

    companion object;

    init {
        addEntry(MainSettingsFragment())
        addEntry(RecentFilesFragment())
        addEntry(ToolbarMenuFragment())
        addEntry(BookFragment())

        val restoreFragment = CardFragment()
        restoreFragment.setRecyclerId(ResourceIds11.card_recycler)
        restoreFragment.setContainerId(ResourceIds11.card_container)
        addEntry(restoreFragment)

        // Registers only after every entry has been added.
        SettingsRegistry.screens().register(this)
    }

}
