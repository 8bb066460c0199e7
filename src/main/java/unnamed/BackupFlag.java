package unnamed;

/**
 * How a backup run's step ended: the archive step's outcomes, then the upload step's. Declared in
 * order of progress: BackupTaskResult.isZipSuccess counts ZIP_SUCCESS and every later constant.
 */
public enum BackupFlag {
    PROGRESS_ILLEGAL,
    ZIP_ERR,
    ZIP_ILLEGAL,
    ZIP_NO_DATA,
    ZIP_NO_MODIFIED,
    ZIP_SUCCESS,
    UPLOAD_SOME_ERR,
    UPLOAD_ALL_DONE
}
