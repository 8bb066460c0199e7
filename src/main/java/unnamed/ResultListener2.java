/*
 * Callback for a load that delivers the items, a boxed error code that may be null, and
 * completion.
 */
package unnamed;

import java.util.List;

public interface ResultListener2 {
    void onItemsLoaded(List<FileRef> items);

    void onErrorCode(Integer code);

    void onFinished();
}
