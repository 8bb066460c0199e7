/*
 * Adds fixed fragments in order: columns, recent files, toolbar menu and book, then a card
 * fragment given its recycler and container ids. Finally, the config registry configures the
 * screen.
 */
package unnamed

class SettingsScreen2 : ActionContext() {

    companion object;

    init {
        addItem(BookColumnsFragment(), null)
        addItem(RecentFilesFragment(), null)
        addItem(ToolbarMenuFragment(), null)
        addItem(BookFragment(), null)

        val restoreFragment = CardFragment()
        restoreFragment.setRecyclerId(ResourceIds11.card_recycler)
        restoreFragment.setContainerId(ResourceIds11.card_container)
        addItem(restoreFragment, null)

        MmkvConfigStore.getThrowValue().registry.configureScreen(this)
    }
}
