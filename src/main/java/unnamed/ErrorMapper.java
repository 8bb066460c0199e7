package unnamed;

/**
 * Maps a failure message for a resource or collection to an {@link ErrorCode}.
 */

public interface ErrorMapper {

    /**
     * Only quota-exceeded and disk-full failures can be expressed by these codes.
     */
    enum ErrorCode {
        SER_QUOTA_EXCEEDED, SER_DISK_FULL
    }

    ErrorCode errorForResource(io.milton.http.final_ request, FileItem resource, AuthCredentials auth,
            String message);

    /**
     * Unlike the resource variant, this receives the failing path instead of credentials.
     */
    ErrorCode errorForCollection(io.milton.http.final_ request, FileItem resource,
            NamePath errorPath, String message);
}
