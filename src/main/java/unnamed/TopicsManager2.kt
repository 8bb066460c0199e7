/*
 * Declares a suspend topics query and a factory that picks one concrete implementation from the
 * installed service versions.
 */
package unnamed

import android.content.Context

abstract class TopicsManager2 {

    abstract suspend fun getTopics2(params: TopicsParams): TopicsResult

    companion object {

        fun create(context: Context): TopicsManager2? {
            // Branches are checked in order and the first match wins: ad services 11 or above,
            // then 5 to 10, then exactly 4; only after that are extension services 11 and 9 tried
            // through SafeContextLoader, and anything else gives null.
            return when {
                AdServicesVersions.adServicesVersion() >= 11 -> TopicsClient(context)
                AdServicesVersions.adServicesVersion() >= 5 -> TopicsService(context)
                AdServicesVersions.adServicesVersion() == 4 -> TopicsManagerWrapper(context)
                AdServicesVersions.extServicesVersion() >= 11 -> {
                    SafeContextLoader.loadOrNull(context, "TopicsManager") {
                        TopicsManagerExt11(context)
                    }
                }
                AdServicesVersions.extServicesVersion() >= 9 -> {
                    SafeContextLoader.loadOrNull(context, "TopicsManager") {
                        TopicsManagerExt9(context)
                    }
                }
                else -> null
            }
        }
    }
}
