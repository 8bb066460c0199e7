/*
 * Parser decorator that migrates the parsed preferences to this loader's version. A config with no
 * stored version just records it. Otherwise upgrade runs once for each version after the stored
 * one, and the new version is written.
 */
package unnamed

open class VersionedConfigLoader<T : Preferences>(
    private val parser: Parser<T>,
    val version: Int = 0
) : Parser<T> {

    companion object {}

    open fun upgrade(config: T, toVersion: Int) = Unit

    fun migrate(config: T) {
        require(version >= 0) { "Invalid version $version" }
        val current = config.getInt("config_internal_version_code", -1)
        if (current == -1) {
            config.putInt("config_internal_version_code", version)
        } else {
            if (current != version) {
                (current + 1..version).forEach { newVersion ->
                    upgrade(config, newVersion)
                }
                config.putInt("config_internal_version_code", version)
            }
        }
    }

    override fun parse(s: String): T = parser.parse(s).apply {
        migrate(this)
    }
}
