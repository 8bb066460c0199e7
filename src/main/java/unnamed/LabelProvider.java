/*
 * Callback that yields a display label for a Timestamped item.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface LabelProvider {
    String getLabel(@NonNull Timestamped item);
}
