package unnamed;

import java.io.File;
import java.io.InputStream;
import kotlin.Unit;

public class FileCacheLoader extends HttpRequestTask<FileCacheLoader.CacheKey, File> {

    @Override
    public ApiRequestBuilder fetchData(CacheKey cacheKey) {
        return new ApiRequestBuilder.Builder().url(
                HttpUrlBuilder.parser.parse(cacheKey.getKey())
                        .newBuilder()
                        .build()
        ).build();
    }

    @Override
    public File writeToFile(CacheKey param, vt8 responseBody) {
        // ui1.for__4 gets the stream on both paths: with the failure before it is rethrown, or
        // with null on success.
        InputStream inputStream = responseBody.for__4();
        try {
            FileWriterFactory.instance.newTextWriter(param.getFile()).writeFrom(inputStream);
            Unit unit = Unit.INSTANCE;
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                ui1.for__4(inputStream, th);
            }
        }
        ui1.for__4(inputStream, null);
        // Returns the cache file that the body was written to.
        return param.getFile();
    }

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
