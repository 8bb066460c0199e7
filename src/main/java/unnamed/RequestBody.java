/*
 * Abstract HTTP request body: subclasses report a media type and length and write their bytes to a
 * sink, and isOneShot and isDuplex default to false. Companion factories turn files, strings, byte
 * arrays and ByteStrings into the matching subclass. The argument-order variants forward to one
 * another, and strings are encoded to bytes first. The outer static create methods forward to
 * Companion.
 */
package unnamed;

import java.io.File;
import java.nio.charset.Charset;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class RequestBody {
    public static final Companion Companion = new Companion(null);

    public abstract long contentLength();

    public abstract MediaType contentType();

    public abstract void writeTo(BufferedByteSink writer);

    public boolean isOneShot() {
        return false;
    }

    public boolean isDuplex() {
        return false;
    }

    public static final class Companion {
        public Companion() {
        }

        public final RequestBody create(MediaType mediaType, File file) {
            return create(file, mediaType);
        }

        public final RequestBody create(File file, MediaType mediaType) {
            return new FileRequestBody(mediaType, file);
        }

        public final RequestBody create(MediaType mediaType, String content) {
            return create(content, mediaType);
        }

        // Falls back to UTF-8 and adds it to the media type when no charset is given
        public final RequestBody create(String content, MediaType mediaType) {
            Charset charset = Charsets.UTF_8;
            if (mediaType != null) {
                // A null result means no charset was found for the type. For example, text/plain
                // is encoded as UTF-8 and becomes text/plain; charset=utf-8, while a type that
                // names a charset keeps it and is encoded with it.
                Charset resolved = MediaType.charset(mediaType, null, 1, null);
                if (resolved == null) {
                    mediaType = MediaType.Companion.get(mediaType + "; charset=utf-8");
                } else {
                    charset = resolved;
                }
            }
            // With a null mediaType the content is encoded as UTF-8 and the type stays null.
            byte[] bytes = content.getBytes(charset);
            return create(bytes, mediaType, 0, bytes.length);
        }

        public final RequestBody create(MediaType mediaType, byte[] content) {
            // Mask 12 sets bits 4 and 8, so offset becomes 0 and byteCount becomes content.length,
            // which sends the whole array.
            return create(this, mediaType, content, 0, 0, 12, null);
        }

        public final RequestBody create(MediaType mediaType, byte[] content, int offset, int byteCount) {
            return create(content, mediaType, offset, byteCount);
        }

        public final RequestBody create(byte[] content, MediaType mediaType, int offset, int byteCount) {
            // The slice bounds are checked against the array length before the body is built; the
            // array itself is not copied.
            HttpUtilKt.checkOffsetAndCount(content.length, offset, byteCount);
            return new ByteArrayRequestBody(mediaType, byteCount, content, offset);
        }

        /**
         * Each set bit in mask replaces a parameter with its default: 4 gives offset 0 and 8 gives
         * byteCount content.length.
         */
        public static RequestBody create(Companion companion, MediaType mediaType, byte[] content, int offset, int byteCount, int mask, Object marker) {
            return companion.create(mediaType, content, (mask & 4) != 0 ? 0 : offset, (mask & 8) != 0 ? content.length : byteCount);
        }

        /**
         * The bits are laid out differently here: 1 gives a null mediaType, 2 gives offset 0 and 4
         * gives the full array length.
         */
        public static RequestBody create(Companion companion, byte[] content, MediaType mediaType, int offset, int byteCount, int mask, Object marker) {
            return companion.create(content, (mask & 1) != 0 ? null : mediaType, (mask & 2) != 0 ? 0 : offset, (mask & 4) != 0 ? content.length : byteCount);
        }

        public static RequestBody create(Companion companion, ByteString byteString, MediaType mediaType, int mask, Object marker) {
            // Bit 1 drops the media type to null.
            return companion.create(byteString, (mask & 1) != 0 ? null : mediaType);
        }

        public final RequestBody create(ByteString byteString, MediaType mediaType) {
            return new ByteStringRequestBody(mediaType, byteString);
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final RequestBody create(MediaType contentType, String content) {
        return Companion.create(contentType, content);
    }

    public static final RequestBody create(MediaType contentType, byte[] content) {
        return Companion.create(contentType, content);
    }

    public static final RequestBody create(MediaType contentType, File file) {
        return Companion.create(contentType, file);
    }
}
