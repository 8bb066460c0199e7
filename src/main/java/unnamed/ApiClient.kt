/*
 * Builds ApiClient instances that pair a base URL with an OkHttpClient, and exposes one lazily
 * through the companion's default. Each base URL comes from UrlOverrides when that value is
 * non-empty, and otherwise from a fixed fallback. The HTTP client comes from createHttpClient,
 * whose integer decides which interceptor, if any, is passed to HttpRequestTask.clientFactory.
 */
package unnamed

import core.kit.CoreApp
import core.writer.util.Bridge
import okhttp3.OkHttpClient

open class ApiClient(
    override val name: String,
    override val client: OkHttpClient?
) : ClientConfig {

    companion object {
        /**
         * Runs once, when the companion is first loaded, so the share call happens before any
         * instance is created.
         */
        init {
            ShareHelper.share(CoreApp.instance, "core")
        }
        private val defaultInstance = lazy(LazyThreadSafetyMode.NONE) { createDefault() }

        private val alternateInstance = lazy(LazyThreadSafetyMode.NONE) { createAlternate() }

        val default: ApiClient get() = defaultInstance.value

        fun createDefault(): ApiClient = ApiClient(appBaseUrl, createHttpClient(2))

        fun createAlternate(): ApiClient = ApiClient(writerBaseUrl, createHttpClient(3))

        /**
         * Read on each access, so an override set later still applies to clients built afterwards;
         * an empty override falls back like null.
         */
        private val appBaseUrl: String get() = UrlOverrides.appBaseUrlOverride?.takeIf { it.isNotEmpty() } ?: "https://functions.example/app/"

        private val writerBaseUrl: String get() = UrlOverrides.writerBaseUrlOverride?.takeIf { it.isNotEmpty() } ?: "https://app.example/"

        private fun createHttpClient(integer: Int?): OkHttpClient {
            val xore_vtag = Bridge.readString(1)
            val xore_ttag = Bridge.readString(2)
            if (xore_vtag.isEmpty() || xore_ttag.isEmpty()) {
                PropertyRegistry.getState().getReturnValue()
            }
            // 2 and 3 pick an interceptor class; any other value, including null, builds the
            // client with no interceptor.
            val interceptor: okhttp3.try_? = when (integer) {
                2 -> SignatureInterceptor2(xore_vtag, xore_ttag)
                3 -> createSignedInterceptor(xore_vtag, xore_ttag)
                else -> null
            }
            return HttpRequestTask.clientFactory.buildClient(interceptor, null)
        }

        private fun createSignedInterceptor(xore_vtag: String, xore_ttag: String): okhttp3.try_ {
            // Uses 7680 when the version code comes back null.
            val versionCode = DeviceInfo2.getVersionCode(CoreApp.instance)?.toInt() ?: 7680
            val packageName = CoreApp.instance.packageName
            val throwValue = MmkvConfigStore.getThrowValue().v0()
            return SignatureInterceptor(3, xore_vtag, xore_ttag, throwValue, packageName, versionCode)
        }
    }
}
