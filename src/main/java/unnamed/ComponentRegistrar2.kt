package unnamed

/**
 * Settings is registered before font import, at construction.
 */
internal class ComponentRegistrar2 : ActionContext() {
    init {
        addItem(SettingsFragment(), null)
        addItem(FontImportFragment(), null)
    }

    companion object
}
