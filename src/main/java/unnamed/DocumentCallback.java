/*
 * Callback that reports either a cancellation or an error tagged with its ConnectionType.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface DocumentCallback
{
    void onCancel();
    void onError(@NonNull ConnectionType cls, @Nullable String error);
}
