package unnamed;

public interface MimeFilter {

    Marker marker = Marker.INSTANCE;

    MimeFilter rejectAll = (token, source) -> false;

    MimeFilter imageFilter = (token, source) -> token != null && (
            Equality.equalsStrict(token, "image/jpeg")
                    || Equality.equalsStrict(token, "image/webp")
                    || Equality.equalsStrict(token, "image/heic")
                    || Equality.equalsStrict(token, "image/heif")
    );

    MimeFilter acceptAll = (token, source) -> true;

    /**
     * Checks if the provided MIME type and source match the filter.
     *
     * @param mime   the MIME type to check, nullable
     * @param source the source to check
     * @return {@code true} if the filter matches, {@code false} otherwise
     */
    boolean matches(String mime, BufferedSource4 source);

    /**
     * Marker singleton.
     */
    final class Marker {

        public static final Marker INSTANCE = new Marker();
    }

}
