/*
 * Single-method factory turning a ScreenKey into a non-null FileCache.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ScreenFactory {
    @NonNull
    FileCache create(@NonNull ScreenKey key);
}
