/*
 * Downloads a file for a cache key. The key string becomes the URL of a request, the response body
 * stream is written into the key's file, and that file is returned. CacheKey pairs the URL string
 * with its target file.
 */
package unnamed;

import java.io.File;
import java.io.InputStream;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.ResponseBody;

public class FileCacheLoader extends HttpRequestTask<FileCacheLoader.CacheKey, File> {

    @Override
    public Request buildRequest(CacheKey cacheKey) {
        // HttpUrl.get throws on a malformed key before any request exists, and the builder sets no
        // method, so OkHttp's default GET applies.
        return new Request.Builder().url(
                HttpUrl.get(cacheKey.getKey())
                        .newBuilder()
                        .build()
        ).build();
    }

    @Override
    public File parseResponse(CacheKey param, ResponseBody responseBody) {
        // closeFinally gets the stream on both paths: with the failure before it is rethrown, or
        // with null on success.
        InputStream inputStream = responseBody.byteStream();
        try {
            FileWriterFactory.instance.newTextWriter(param.getFile()).writeFrom(inputStream);
            Unit unit = Unit.INSTANCE;
        } catch (Throwable th) {
            try {
                // The failure propagates unchanged after the stream is closed.
                throw th;
            } finally {
                CloseableKt.closeFinally(inputStream, th);
            }
        }
        CloseableKt.closeFinally(inputStream, null);
        // The same File object held by the key is returned, not a new one.
        return param.getFile();
    }

    /**
     * Immutable pair of the download URL string and the file the body is written to.
     */
    public static final class CacheKey {
        public final String key;
        public final File cache;

        public CacheKey(String key, File cache) {
            this.key = key;
            this.cache = cache;
        }

        public final File getFile() {
            return this.cache;
        }

        public final String getKey() {
            return this.key;
        }
    }
}
