package unnamed

/**
 * Settings is registered before font import, at construction.
 */
internal class ComponentRegistrar2 : RequestChain() {
    init {
        register(SettingsFragment())
        register(FontImportFragment())
    }

    companion object
}
