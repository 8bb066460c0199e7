package unnamed;

import kotlin.jvm.internal.Intrinsics;

public interface MimeFilter {

    Marker marker = Marker.INSTANCE;

    MimeFilter rejectAll = (token, source) -> false;

    MimeFilter imageFilter = (token, source) -> token != null && (
            Intrinsics.areEqual(token, "image/jpeg")
                    || Intrinsics.areEqual(token, "image/webp")
                    || Intrinsics.areEqual(token, "image/heic")
                    || Intrinsics.areEqual(token, "image/heif")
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
