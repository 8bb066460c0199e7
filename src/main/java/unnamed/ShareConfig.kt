/*
 * Stores share connection fields as delegated properties, each keyed by its own name. Strings
 * default to null and port defaults to 0.
 */
package unnamed

class ShareConfig : BaseRecord() {
    companion object
    var host by StringPreference(this, "host", null)
    var domain by StringPreference(this, "domain", null)
    var port by IntSetting(this, "port", 0)
    var share by StringPreference(this, "share", null)
    var account by StringPreference(this, "account", null)
    var password by StringPreference(this, "password", null)
    var dir by StringPreference(this, "dir", null)
}
