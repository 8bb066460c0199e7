/*
 * Listener base for upload transfer events. onError, onFinish, onProgress, onResponse and onStart
 * do nothing by default, so a subclass overrides only the events it handles.
 */
package unnamed;

import com.google.uploader.client.TransferException;

public class UploadEventListener {
    public void onCancel(TimedSource timedSource) {
        throw null;
    }

    public void onError(TimedSource timedSource, TransferException transferException) {
    }

    public void onFinish(TimedSource timedSource) {
    }

    public void onProgress(TimedSource timedSource, MultiValueMap2 multiValueMap2) {
    }

    public void onResponse(TimedSource timedSource, ResponseInfo responseInfo) {
    }

    public void onStart(TimedSource timedSource) {
    }
}
