/*
 * Declares key-based string storage: putString, getString, remove and clearKey.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface Storage {

   void putString(@NonNull String key, @NonNull String value);

   /**
    * May return null, as annotated.
    */
   @Nullable
   String getString();

   void remove(@NonNull String key);

   void clearKey(@NonNull String key);

}
