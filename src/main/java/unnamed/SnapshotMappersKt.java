package unnamed;

import androidx.annotation.NonNull;

public final class SnapshotMappersKt {
  @NonNull
  public static final GenerationalId toSnapshot(@NonNull Message6 $this$toSnapshot) {
    // The snapshot keeps only workSpecId and generation.
    return new GenerationalId($this$toSnapshot.workSpecId, $this$toSnapshot.getGeneration());
  }
}
