/*
 * Helpers that test a storage node's state and look up or create a child node by name. The
 * readiness check (readable and existing) underlies both the usable and the accessible checks.
 * findChild ends with the usable check, so it only returns nodes that are readable, existing
 * files.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class NodeLookupKt {
  public static final boolean isReady(@androidx.annotation.NonNull StorageNode node) {
    return node.canRead() && node.exists();
  }

  public static final boolean isUsable(@androidx.annotation.NonNull StorageNode node) {
    return isReady(node) && node.isFile();
  }

  public static final boolean isAccessible(@androidx.annotation.NonNull StorageNode node) {
    return isReady(node) && node.isVirtual();
  }

  @org.jetbrains.annotations.Nullable
  public static final NodeDescriptor toDescriptor(@androidx.annotation.NonNull StorageNode node) {
    String name = node.getName();
    if (name == null || name.length() == 0) {
      name = null;
    }
    return name != null
            ? new NodeDescriptor(node, name, node.lastModified())
            : null;
  }

  @org.jetbrains.annotations.Nullable
  public static final StorageNode findChild(
          @androidx.annotation.NonNull
          StorageNode parent,
          @androidx.annotation.NonNull
          String name,
          boolean isDirectory
  ) {
    if (name.length() == 0) {
      return null;
    }
    StorageNode child = parent.findFile(name);
    // A child that is missing or not writable is replaced by a newly created directory of the same
    // name; that call may also yield null.
    if (child == null || !child.canWrite()) {
      child = parent.createDirectory(name);
    }
    if (isDirectory && child != null) {
      // Only when isDirectory is true, a node whose name differs from the requested name is
      // rejected.
      if (!Intrinsics.areEqual(child.getName(), name)) {
        return null;
      }
    }
    return child != null && isUsable(child) ? child : null;
  }

  // Uses true for isDirectory when its bit is set in mask.
  public static StorageNode findChild$default(StorageNode parent, String name, boolean isDirectory, int mask, Object marker) {
    return findChild(parent, name, (mask & 2) != 0 ? true : isDirectory);
  }
}
