/*
 * Holds an AuthorityConfig and a UrlPathFilter, which is built from that same config by default.
 */
package unnamed

class Session3(
    val primary: AuthorityConfig,
    val secondary: UrlPathFilter = UrlPathFilter(primary)
) {
    companion object {
        val TAG: String = Session3::class.java.simpleName
    }
}
