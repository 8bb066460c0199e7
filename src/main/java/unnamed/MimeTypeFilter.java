/*
 * A functional interface that decides whether a MIME type, given its source codec, passes. It
 * supplies three ready-made filters as method references: accept everything, reject everything,
 * and accept only JPEG, WebP, HEIC or HEIF images.
 */
package unnamed;

public interface MimeTypeFilter {
    final static class Sentinel {
        public static final Sentinel INSTANCE = new Sentinel();
    }

    Sentinel NONE = Sentinel.INSTANCE;

    MimeTypeFilter REJECT_ALL = MimeTypeFilter::rejectAll;

    MimeTypeFilter IMAGE_TYPE = MimeTypeFilter::isImageType;

    MimeTypeFilter ACCEPT_ALL = MimeTypeFilter::acceptAll;

    static boolean acceptAll(String ignoredMimeType, CodecInfo ignoredSourceCodec) {
        return true;
    }

    static boolean rejectAll(String ignoredMimeType, CodecInfo ignoredSourceCodec) {
        return false;
    }

    static boolean isImageType(String mimeType, CodecInfo ignoredSourceCodec) {
        // A null type is rejected before Objects2.isSameType sees it. The codec argument is never
        // consulted, so the same type always gives the same answer.
        return mimeType != null
                && (Objects2.isSameType(mimeType, "image/jpeg")
                || Objects2.isSameType(mimeType, "image/webp")
                || Objects2.isSameType(mimeType, "image/heic")
                || Objects2.isSameType(mimeType, "image/heif"));
    }

    boolean matches(String mimeType, CodecInfo sourceCodec);
}
