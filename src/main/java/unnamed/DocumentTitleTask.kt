/*
 * Refreshes the auth source and returns it in an AccountInfo whose name is a display title. The
 * title's path comes from the root file's uri, or from the source's own uri when there is no root.
 * A non-empty name is appended in brackets, so a location /a with the name b gives /a[b].
 */
package unnamed

internal class DocumentTitleTask : ExecutorHolder<Unit, AccountInfo>() {
    override suspend fun exec(input: Unit): AccountInfo {
        getAuthSrc().refresh()
        val root = getAuthSrc().getRoot()
        // Prefer the root document's uri when available
        val uri = root?.getFile()?.getUri() ?: getAuthSrc().getUri()
        val location = uri.toDisplayPath()
        val name = getAuthSrc().getName()
        val label = if (!name.isNullOrEmpty()) name else null
        val title = if (label != null) "$location[$label]" else location
        return AccountInfo(name = title, source = getAuthSrc())
    }
}
