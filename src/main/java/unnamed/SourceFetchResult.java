/*
 * Holds the immutable outcome of a fetch: its source, a MIME type that may be null, and the data
 * source it came from. equals, hashCode and toString are all built from these three fields, so two
 * results with the same source, MIME type and data source act as one value in sets and maps.
 */
package unnamed;

public final class SourceFetchResult implements FetchResult {
    public final FetchSource source;
    public final String mimeType;
    public final DataSource2 dataSource;

    public SourceFetchResult(FetchSource source, String mimeType, DataSource2 dataSource) {
        this.source = source;
        this.mimeType = mimeType;
        this.dataSource = dataSource;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SourceFetchResult)) {
            return false;
        }
        SourceFetchResult other = (SourceFetchResult) o;
        if (!Objects2.areEqual(this.source, other.source)) {
            return false;
        }
        if (!Objects2.areEqual(this.mimeType, other.mimeType)) {
            return false;
        }
        // The data source is compared by identity rather than by equals; this still agrees with
        // hashCode, because identical objects always have equal hashes.
        return this.dataSource == other.dataSource;
    }

    public final DataSource2 getDataSource() {
        return this.dataSource;
    }

    public int hashCode() {
        // The fields are combined as (source*31 + mime)*31 + dataSource. A null mimeType adds 0,
        // but a null source or dataSource throws here.
        int result = this.source.hashCode() * 31;
        String mimeType = this.mimeType;
        return ((result + (mimeType == null ? 0 : mimeType.hashCode())) * 31) + this.dataSource.hashCode();
    }

    public final FetchSource getSource() {
        return this.source;
    }

    public String toString() {
        FetchSource source = this.source;
        String mimeType = this.mimeType;
        DataSource2 dataSource = this.dataSource;
        return "SourceFetchResult(source=" + source + ", mimeType=" + mimeType + ", dataSource=" + dataSource + ")";
    }
}
