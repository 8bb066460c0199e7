/*
 * Base for content with an optional media type whose length is computed once and cached. getLength
 * uses -1 as the "not yet known" marker. The default computeLength counts this content's bytes
 * through StreamUtils when the content is repeatable.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public abstract class MediaContent implements ContentSource {
    public long cachedLength;
    public MediaType mediaType;

    /**
     * A null type string yields no media type instead of being parsed.
     */
    public MediaContent(String type) {
        this(type == null ? null : new MediaType(type));
    }

    public MediaContent(MediaType mediaType) {
        this.cachedLength = -1L;
        this.mediaType = mediaType;
    }

    public long computeLength() throws IOException {
        return lengthOf(this);
    }

    @Override
    public boolean isRepeatable() {
        return true;
    }

    public final Charset getCharset() {
        MediaType mediaType = this.mediaType;
        // ISO-8859-1 is the default when there is no media type or it carries no charset.
        return (mediaType == null || mediaType.getCharset() == null) ? StandardCharsets.ISO_8859_1 : this.mediaType.getCharset();
    }

    @Override
    public long getLength() throws IOException {
        long j = this.cachedLength;
        // If computeLength returns -1, as lengthOf does for non-repeatable content, the cache
        // stays unset and the length is recomputed on every call.
        if (j == -1) {
            j = computeLength();
            this.cachedLength = j;
        }
        return j;
    }

    public final MediaType getMediaType() {
        return this.mediaType;
    }

    @Override
    public String getType() {
        MediaType mediaType = this.mediaType;
        return mediaType == null ? null : mediaType.getType();
    }

    public static long lengthOf(ContentSource contentSource) throws IOException {
        if (!contentSource.isRepeatable()) {
            return -1L;
        }
        return StreamUtils.countBytes(contentSource);
    }
}
