/*
 * Reads the stored web view configuration, overlays every non-null argument onto it, and saves the
 * merged result only when it differs from what was stored. Any argument left null keeps its stored
 * value, so a call with all four null just returns the current configuration.
 */
package unnamed

class GetLatestWebViewConfiguration(private val dataSource: WebviewConfigurationDataSource) {
    suspend operator fun invoke(
        entryPoint: String?,
        version: Int?,
        additionalFiles: List<String>?,
        type: String?
    ): WebViewConfiguration {
        val origin = dataSource.get().let {
            WebViewConfiguration(
                version = it.version,
                entryPoint = it.entryPoint,
                additionalFiles = it.additionalFilesList,
                type = it.type
            )
        }

        //If all values are null - no update occurs
        if (entryPoint == null && version == null && additionalFiles == null && type == null) {
            return origin
        }

        val newConfig = WebViewConfiguration(
            version = version ?: origin.version,
            entryPoint = entryPoint ?: origin.entryPoint,
            additionalFiles = additionalFiles ?: origin.additionalFiles,
            type = type ?: origin.type
        )
        // Compared with equals, so arguments that match what is already stored cause no write.
        if (newConfig != origin) {
            dataSource.set(WebViewConfigurationProto.newBuilder().apply {
                this.version = newConfig.version
                this.entryPoint = newConfig.entryPoint
                // The builder starts empty, so the new list replaces the stored files rather than
                // adding to them.
                this.addAllAdditionalFiles(newConfig.additionalFiles)
                this.type = newConfig.type
            }.build())
        }
        return newConfig
    }
}
