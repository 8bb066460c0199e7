/*
 * Error mapper for the 2/files/upload route. It passes that route's serializers to the base class
 * and turns a wrapped error into an UploadErrorException carrying the request id, user message and
 * decoded error value.
 */
package unnamed;

import com.dropbox.core.DbxWrappedException;
import com.dropbox.core.v2.files.UploadErrorException;

public class UploadErrorMapper extends ErrorMapperBase<ConfigValue, FailureDetail, UploadErrorException> {
    public UploadErrorMapper(DropboxClient.RequestConfig requestConfig, String pathRoot) {
        super(requestConfig, ConfigValue.Serializer.INSTANCE, FailureDetail.FailureDetailSerializer.INSTANCE, pathRoot);
    }

    @Override
    public UploadErrorException toUploadErrorException(DbxWrappedException error) {
        // The cast relies on the error value having been decoded by the FailureDetail serializer
        // given to super. Any other value type fails with ClassCastException.
        return new UploadErrorException("2/files/upload", error.getRequestId(), error.getUserMessage(), (FailureDetail) error.getErrorValue());
    }
}
