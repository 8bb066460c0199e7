package unnamed;

public abstract class ResizableBuffer<Array> {
 public abstract Array getArray();

 public abstract int size();

 public abstract void setSize(int value);


 /**
  * If bit 0 of i2 is set, the size grows by one; otherwise it becomes i. A non-null obj always
  * fails.
  */
 public static void ensureCapacity$default(ResizableBuffer resizableBuffer, int i, int i2, Object obj) {
  if (obj == null) {
   resizableBuffer.setSize((i2 & 1) != 0 ? resizableBuffer.size() + 1 : i);
   return;
  }
  ErrorUtils3.throwUnsupported("Super calls with default arguments not supported in this target, function: ensureCapacity");
 }
}
