/*
 * Upload call that holds a client and a mutable commit-info builder. createReader builds the
 * commit info and starts the upload from it. withMode changes the builder and returns this task,
 * so it affects the upload only when called before createReader.
 */
package unnamed;

import com.dropbox.core.v2.files.UploadErrorException;

public class UploadTask extends ResponseParser2<FolderMetadata, FailureDetail, UploadErrorException> {

    public final DbxClient client;
    public final UploadCommitInfo.Builder builder;

    public UploadTask(DbxClient _client, UploadCommitInfo.Builder _builder) {
        if (_client == null) {
            // If reportNull returns, throw null raises a NullPointerException, so a task never has
            // a null client or builder.
            NullChecks.reportNull("_client");
            throw null;
        }
        this.client = _client;
        if (_builder == null) {
            NullChecks.reportNull("_builder");
            throw null;
        }
        this.builder = _builder;
    }

    @Override
    public UploadErrorMapper createReader() {
        UploadCommitInfo commitInfo = builder.build();
        return client.upload(commitInfo);
    }

    public UploadTask withMode(WriteMode mode) {
        builder.withMode(mode);
        return this;
    }

}
