/*
 * Holds four string settings, each backed by a StringPreference on this record under the keys
 * server, account, password and dir, with a null default.
 */
package unnamed

/**
 * Connection settings: server, account, password and directory.
 */
class ConnectionSettings : BaseRecord() {

    private val serverPref = StringPreference(this, "server", null)
    private val accountPref = StringPreference(this, "account", null)
    private val passwordPref = StringPreference(this, "password", null)
    private val dirPref = StringPreference(this, "dir", null)

    /**
     * Reads and writes of each property go through its matching preference.
     */
    var server: String by serverPref
    var account: String by accountPref
    var password: String by passwordPref
    var dir: String by dirPref

    companion object
}
