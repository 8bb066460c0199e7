/*
 * Holds an AuthorityConfig delegate and the path prefixes /api/ and /oauth2/.
 */
package unnamed

class UrlPathFilter(private val delegate: AuthorityConfig) {
    companion object{
        private val TAG = UrlPathFilter::class.java.simpleName

        private val protectedPaths = listOf("/api/", "/oauth2/")
    }


}
