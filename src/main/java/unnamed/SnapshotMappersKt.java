/*
 * Builds a GenerationalId from a work spec's id and its generation.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class SnapshotMappersKt {
  @NonNull
  public static final GenerationalId toSnapshot(@NonNull Message6 workSpec) {
    return new GenerationalId(workSpec.workSpecId, workSpec.getGeneration());
  }
}
