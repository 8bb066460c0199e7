/*
 * Describes a suspending file download that takes a target file, URL, optional name, timeout,
 * retry count and progress callback. The Kotlin-style default helper fills in the omitted
 * arguments before forwarding to download.
 */
package unnamed;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface FileDownloader {
    Object download(File file, String url, String fileName, Integer timeout, int retries,
            TriFunction<? super Long, ? super Long, ? super Continuation<? super Unit>, ? extends Object> onProgress,
            Continuation<? super DownloadResult> continuation);

    public final class DownloadDefaults {
        // Applies the default values to the parameters flagged in mask.
        public static Object download$default(FileDownloader downloader, File file, String url, String fileName, Integer timeout, int retries, TriFunction onProgress, Continuation continuation, int mask, Object superCall) {
            // A non-null superCall is always rejected, and no defaults are applied in that case.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getFile");
            } else {
                // Only bits 4, 8, 16 and 32 carry defaults, and file and url have none. For
                // example, mask 24 sets timeout and retries to Integer.MAX_VALUE and passes
                // fileName and onProgress through unchanged.
                if ((mask & 4) != 0) {
                    fileName = null;
                }

                if ((mask & 8) != 0) {
                    timeout = Integer.MAX_VALUE;
                }

                if ((mask & 16) != 0) {
                    retries = Integer.MAX_VALUE;
                }

                if ((mask & 32) != 0) {
                    onProgress = null;
                }

                return downloader.download(file, url, fileName, timeout, retries, onProgress, continuation);
            }
        }
    }
}
