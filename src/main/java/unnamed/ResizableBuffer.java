package unnamed;

public abstract class ResizableBuffer<Array> {
 public abstract Array getArray();

 public abstract int size();

 public abstract void setSize(int value);


 /**
  * If bit 0 of mask is set, the size grows by one; otherwise it becomes the given size. A non-null obj always
  * fails.
  */
 public static void ensureCapacity$default(ResizableBuffer resizableBuffer, int size, int mask, Object obj) {
  if (obj == null) {
   resizableBuffer.setSize((mask & 1) != 0 ? resizableBuffer.size() + 1 : size);
   return;
  }
  ErrorUtils3.throwUnsupported("Super calls with default arguments not supported in this target, function: ensureCapacity");
 }
}
