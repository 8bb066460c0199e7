/*
 * Base DataSource that keeps an optional DataSpec and a lazily computed, cached length. The type
 * and charset come from the spec, falling back to null and ISO-8859-1 when the spec or its charset
 * is missing. A length lookup goes getLength, then fetchLength, then computeLength, which asks
 * DataSourceUtils only for seekable sources.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public abstract class AbstractDataSource implements DataSource {
    public long length;
    public DataSpec spec;

    public AbstractDataSource(DataSpec dataSpec) {
        this.length = -1L;
        this.spec = dataSpec;
    }

    public AbstractDataSource(String type) {
        // A null type gives a null spec, not an empty one.
        this(type == null ? null : new DataSpec(type));
    }

    public static long computeLength(DataSource dataSource) throws IOException {
        // Non-seekable sources report -1, and since -1 also marks the cache as unknown, getLength
        // recomputes on every call for them.
        if (!dataSource.isSeekable()) {
            return -1L;
        }
        return DataSourceUtils.computeLength(dataSource);
    }

    public final Charset getCharset() {
        DataSpec dataSpec = this.spec;
        if (dataSpec == null || dataSpec.getCharset() == null) {
            return StandardCharsets.ISO_8859_1;
        }
        else {
            return this.spec.getCharset();
        }
    }

    public final DataSpec getSpec() {
        return this.spec;
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    // The length is computed once and cached; -1 marks it as not yet known.
    @Override
    public long getLength() throws IOException {
        long length = this.length;
        if (length == -1L) {
            length = fetchLength();
            this.length = length;
        }
        return length;
    }

    public long fetchLength() throws IOException {
        return computeLength(this);
    }

    @Override
    public String getType() {
        DataSpec dataSpec = this.spec;
        if (dataSpec == null) {
            return null;
        }
        else {
            return dataSpec.getMimeType();
        }
    }
}
