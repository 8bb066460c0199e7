package unnamed;

import kotlin.text.StringsKt;

/**
 * Normalizes the input through the delegate and takes the text after the last '/'. It returns the
 * part of that segment after its last '.', so "a/b/photo.jpg" gives "jpg". It returns null when
 * normalization gives null, the segment has no dot or nothing follows the dot.
 */
public final class HostResolver implements Transformer9 {
    public final UrlNormalizer delegate;

    public HostResolver(UrlNormalizer delegate) {
        this.delegate = delegate;
    }

    @Override
    public String transform(String raw) {
        String normalized = delegate.normalize(raw);
        if (normalized == null) {
            return null;
        } else {
            // With no '/', the whole normalized string is used as the segment.
            String path = StringsKt.substringAfterLast(normalized, '/', normalized);
            if (StringsKt.contains(path, '.', false)) {
                String domain = StringsKt.substringAfterLast(path, '.', path);
                // A trailing dot, as in "file.", leaves an empty string and returns null.
                return domain.length() == 0 ? null : domain;
            }
            return null;
        }
    }
}
