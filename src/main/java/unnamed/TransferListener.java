/*
 * Callbacks for transfer events, each defaulting to a no-op, so implementers override only the
 * ones they need.
 */
package unnamed;

import java.io.File;

public interface TransferListener {
    default void onFileDownloaded(File file) {
    }

    default void onStart() {
    }

    default void onProgress(int i, TransferProgress transferProgress) {
    }

    default void onFinish() {
    }

    default void onCancel() {
    }

    default void onFileSaved(File file) {
    }
}
