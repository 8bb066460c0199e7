/*
 * Marks the configuration as initialized by setting a flag in private-location storage and saving
 * that storage to file.
 */
package unnamed

internal class ConfigInitializer : SettingsInitializer {
    override fun initialize() {
        val settings = createSettings(StorageFactory.Location.PRIVATE)
        settings["configuration.hasInitialized"] = true
        settings.saveToFile()
    }

    override fun createSettings(location: StorageFactory.Location): FileStorage {
        return StorageFactory.create(location)
    }

    companion object {
    }
}
