package unnamed

/**
 * Installation id and auth token; each is empty when it could not be fetched.
 */
class InstallationId internal constructor(val id: String, val token: String) {
    internal companion object {
        /**
         * Each fetch fails independently to an empty string, so a missing token never drops the
         * id, nor the reverse.
         */
        suspend fun create(gdprStorage: ConfigStore): InstallationId {
            val token = try {
                TaskAwaiter.await(gdprStorage.fetchTask(false)).token
            } catch (e: Exception) {
                ""
            }
            val id = try {
                TaskAwaiter.await(gdprStorage.id) ?: ""
            } catch (e: Exception) {
                ""
            }
            return InstallationId(id, token)
        }
    }
}
