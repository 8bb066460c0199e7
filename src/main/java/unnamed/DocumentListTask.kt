/*
 * Loads the auth record and builds a list of keys for its active items, in the order the items are
 * iterated.
 */
package unnamed

/**
 * Document listing Task
 */
internal class DocumentListTask : AbstractAuthProvider() {
    override suspend fun exec(input: Unit): List<StorageItem> {
        val auth = getAuth()
        val candidate = auth.load()
        val availableRecords = candidate.items
        val resp = mutableListOf<StorageItem>()
        // Each inactive item becomes null here and is skipped, so it adds no key to the result.
        availableRecords.forEach { r ->
            val activeIfTheyAreNot = r.takeIf { CandidateUtils.isActive(it) }
                ?.let { CandidateUtils.createKey(it) }
            activeIfTheyAreNot?.let {
                resp.add(it)
            }
        }
        return resp
    }
}
