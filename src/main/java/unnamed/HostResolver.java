package unnamed;

public final class HostResolver implements Transformer9 {
    public final UrlNormalizer delegate;

    public HostResolver(UrlNormalizer delegate) {
        this.delegate = delegate;
    }

    /**
     * Returns the text after the last dot of the last '/' segment, e.g. "a/file.tar.gz" gives
     * "gz". Returns null when there is no dot or nothing follows it.
     */
    @Override
    public String transform(String raw) {
        String normalized = delegate.normalize(raw);
        if (normalized == null) {
            return null;
        } else {
            String path = StringSearchKt.substringAfterLast(normalized, '/', null, 2, null);
            if (StringSearchKt.contains(path, '.', false, 2, null)) {
                String domain = StringSearchKt.substringAfterLast(path, '.', null, 2, null);
                return domain.length() == 0 ? null : domain;
            }
            return null;
        }
    }
}
