/*
 * Wraps an Android Slice in a credentials-service CreateEntry through its constructor.
 */
package unnamed;

import android.app.slice.Slice;
import android.service.credentials.CreateEntry;

public final class CreateEntryFactory {
  public static CreateEntry toCreateEntry(Slice slice) {
    return new CreateEntry(slice);
  }
}
