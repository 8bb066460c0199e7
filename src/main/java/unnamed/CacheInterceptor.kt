/*
 * Answers an HTTP call from a cached response, from the network, or by merging both. A
 * CacheStrategy built from the current time and the request yields an optional network request and
 * an optional cached response. Which of these is null selects the outcome. With neither, a 504 is
 * built. With no network request, the cached response is returned. A 304 from the network is
 * merged into the cached response; otherwise the network response wins. Responses attached as
 * cacheResponse or networkResponse have their bodies stripped, so only the returned response
 * carries a readable body.
 */
package unnamed

import java.net.HttpURLConnection
import okhttp3.EventListener
import okhttp3.Interceptor

/** Serves requests from the cache when possible and merges conditional responses. */
class CacheInterceptor(cache: StreamHandle?) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response2 {
        val call = chain.call()
        val now = System.currentTimeMillis()

        val strategy = CacheStrategy.Factory(now, chain.request(), null).compute()
        val networkRequest = strategy.networkRequest
        val cacheResponse = strategy.cacheResponse

        // Events are reported only when the call is a RealCall; for any other call,
        // EventListener.NONE receives them.
        val listener: EventListener = (call as? RealCall)?.eventListener() ?: EventListener.NONE

        // If we're forbidden from using the network and the cache is insufficient, fail.
        if (networkRequest == null && cacheResponse == null) {
            // This 504 never reaches the network, so its send time is -1 and its receive time is
            // now.
            val response = Response2.Builder()
                .request(chain.request())
                .protocol(Protocol2.HTTP_1_1)
                .code(504)
                .message("Unsatisfiable Request (only-if-cached)")
                .body(EMPTY_RESPONSE)
                .sentRequestAtMillis(-1L)
                .receivedResponseAtMillis(System.currentTimeMillis())
                .build()
            listener.package__2(call, response)
            return response
        }

        // If we don't need the network, we're done.
        if (networkRequest == null) {
            val response = cacheResponse!!.newBuilder()
                .cacheResponse(stripBody(cacheResponse))
                .build()
            listener.new__3(call, response)
            return response
        }

        // Reaching this point with a cached response means a conditional request is about to be
        // sent, and the listener is told through for__4 first.
        if (cacheResponse != null) {
            listener.for__4(call, cacheResponse)
        }

        val networkResponse: Response2? = chain.proceed(networkRequest)

        // If we have a cache response too, then we're doing a conditional get.
        if (cacheResponse != null) {
            // A 304 confirms the cached body. The result keeps the cached status and body but
            // takes merged headers and the network's send and receive times.
            if (networkResponse != null && networkResponse.code == HttpURLConnection.HTTP_NOT_MODIFIED) {
                val response = cacheResponse.newBuilder()
                    .headers(mergeHeaders(cacheResponse.headers, networkResponse.headers))
                    .sentRequestAtMillis(networkResponse.sentRequestAtMillis)
                    .receivedResponseAtMillis(networkResponse.receivedResponseAtMillis)
                    .cacheResponse(stripBody(cacheResponse))
                    .networkResponse(stripBody(networkResponse))
                    .build()
                // The 304's own body is closed here, since the merged response carries the cached
                // body instead.
                networkResponse.body!!.close()
                return response
            } else {
                // Any other network result replaces the cached one, so the cached body is closed
                // before it is dropped.
                cacheResponse.body?.closeQuietly()
            }
        }

        // The !! throws if chain.proceed returned null with no usable cached response.
        val response = networkResponse!!.newBuilder()
            .cacheResponse(stripBody(cacheResponse))
            .networkResponse(stripBody(networkResponse))
            .build()

        return response
    }

    companion object Helper {
        /** Combines cached headers with network headers. */
        private fun mergeHeaders(cachedHeaders: Header, networkHeaders: Header): Header {
            val builder = Header.Builder()

            var i = 0
            var size = cachedHeaders.size()
            while (i < size) {
                val fieldName = cachedHeaders.name(i)
                val value = cachedHeaders.value(i)
                if ("Warning".equals(fieldName, ignoreCase = true) && value.startsWith("1")) {
                    i++
                    continue  // Drop 100-level warnings.
                }
                // A cached header is kept when it is a content header, a hop-by-hop header, or
                // absent from the network headers. Example: cached Content-Type and ETag with a
                // network ETag keeps the cached Content-Type but drops the cached ETag.
                if (isContentHeader(fieldName) || !isEndToEndHeader(fieldName) || networkHeaders[fieldName] == null) {
                    builder.add(fieldName, value)
                }
                i++
            }

            i = 0
            size = networkHeaders.size()
            while (i < size) {
                val fieldName = networkHeaders.name(i)
                // The second pass adds the network's end-to-end headers other than content
                // headers. Content headers therefore always come from the cache, and hop-by-hop
                // headers from the network are never copied.
                if (!isContentHeader(fieldName) && isEndToEndHeader(fieldName)) {
                    builder.add(fieldName, networkHeaders.value(i))
                }
                i++
            }

            return builder.build()
        }

        /** Returns true if [fieldName] is an end-to-end HTTP header.  */
        private fun isEndToEndHeader(fieldName: String): Boolean {
            // Names are compared case-insensitively; any name not in this hop-by-hop list counts
            // as end-to-end.
            return (!"Connection".equals(fieldName, ignoreCase = true)
                    && !"Keep-Alive".equals(fieldName, ignoreCase = true)
                    && !"Proxy-Authenticate".equals(fieldName, ignoreCase = true)
                    && !"Proxy-Authorization".equals(fieldName, ignoreCase = true)
                    && !"TE".equals(fieldName, ignoreCase = true)
                    && !"Trailers".equals(fieldName, ignoreCase = true)
                    && !"Transfer-Encoding".equals(fieldName, ignoreCase = true)
                    && !"Upgrade".equals(fieldName, ignoreCase = true))
        }

        /**
         * Returns true if [fieldName] is a content header. The cached values of these headers
         * are kept when merging.
         */
        private fun isContentHeader(fieldName: String): Boolean {
            return (("Content-Length".equals(fieldName, ignoreCase = true)
                    || "Content-Encoding".equals(fieldName, ignoreCase = true))
                    || "Content-Type".equals(fieldName, ignoreCase = true))
        }

        /**
         * Returns null for null input and the same instance when there is no body; otherwise it
         * returns a copy whose body is null.
         */
        private fun stripBody(response: Response2?): Response2? {
            return if (response != null && response.body != null)
                response.newBuilder().body(null).build()
            else
                response
        }
    }
}
