/*
 * Scans every billing.properties resource the class loader can see and returns the first version
 * from a file whose client is billing and whose version is dot-separated digits. If listing the
 * resources fails, the result is null. A resource that fails to open or parse is skipped.
 */
package unnamed

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.util.Collections
import java.util.Properties

class BillingPropertiesReader(
    private val classLoader: ClassLoader? = BillingPropertiesReader::class.java.classLoader
) {

    fun findBillingVersion(): String? {
        val candidates = runCatching {
            classLoader
                ?.getResources("billing.properties")
                ?.let { Collections.list(it) }
        }.getOrNull() ?: return null

        for (url in candidates) {
            val version = runCatching {
                val props = Properties()
                FirebasePerfUrlConnection.openStream(url).use { props.load(it) }

                val rawVersion = props.getProperty("version")?.trim()
                if (rawVersion.isNullOrEmpty()) return@runCatching null

                val client = props.getProperty("client")?.trim()

                // For example, version 5.2.1 with client billing passes. Version 5.2-beta, or any
                // other client, yields null and the loop moves on.
                if (client == "billing" && VERSION_PATTERN.matches(rawVersion)) {
                    rawVersion
                } else null
            }.getOrNull()

            if (version != null) return version
        }
        return null
    }

    companion object {
        val VERSION_PATTERN = Regex("""\d+(\.\d+)*""")
    }
}
