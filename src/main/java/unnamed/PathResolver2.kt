/*
 * Turns a slash-separated path into a folder id. It starts at the root (null id), and for each
 * segment it reuses a child folder of that name or creates one. Empty segments are skipped, so
 * "/a//b/" walks a then b, and a path with no segments throws BAD_FILE.
 */
package unnamed

class PathResolver2 : BackgroundTask<String>() {

    companion object {

        fun resolvePath(env: String, prin: Account, pathString: String): String {
            val segments = pathString.split('/').filter { it.isNotEmpty() }
            var currentId: String? = null

            for (segment in segments) {
                val match = ItemLookup.lookup(env, prin, currentId)
                    .firstOrNull { it.isFolder() && it.name == segment }

                currentId = if (match?.id.isNullOrEmpty()) {
                    OneDriveFolderCreator.createFolder(env, prin, currentId, segment)
                } else {
                    match!!.id
                }
            }

            return currentId ?: throw DriveError.BAD_FILE.toException()
        }
    }
}
