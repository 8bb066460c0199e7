/*
 * Builds a Google Drive search string by joining chained clauses with " and ". build returns the
 * text so far, and an "or" clause must bring its own parentheses.
 */
package unnamed

class DriveQueryBuilder {
    private val clauses = StringBuilder()

    fun append(clause: String): DriveQueryBuilder {
        // For example, excludeTrashed().whereFolder() gives "trashed = false and mimeType =
        // 'application/vnd.google-apps.folder'".
        if (this.clauses.isNotEmpty()) {
            this.clauses.append(" and ")
        }
        this.clauses.append(clause)
        return this
    }

    fun excludeTrashed(): DriveQueryBuilder {
        return append("trashed = false")
    }

    /**
     * Backslashes are escaped before quotes so that the added backslashes are not doubled; for
     * example, it's becomes 'it\'s'.
     */
    fun inFolder(folderId: String): DriveQueryBuilder {
        // Backslashes and single quotes must be escaped inside a quoted query value
        return append("'${folderId.replace("\\", "\\\\").replace("'", "\\'")}' in parents")
    }

    fun whereFolder(): DriveQueryBuilder {
        return append(folderMimeQuery)
    }

    fun build(): String = this.clauses.toString()

    private companion object {
        val folderMimeQuery: String =
            "mimeType = 'application/vnd.google-apps.folder'"

        private val documentMimeQuery: String =
            "mimeType = 'application/vnd.google-apps.document'"
        // The parentheses keep the or together when this is joined to other clauses with and.
        val folderOrDocumentQuery: String =
            "($documentMimeQuery or ${folderMimeQuery})"

        val zipMimeQuery: String = "mimeType = 'application/zip'"
    }

}
