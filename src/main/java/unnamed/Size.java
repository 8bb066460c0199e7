/*
 * Immutable pair of Dimension values with value equality over both fields; ZERO holds
 * Dimension.Undefined on both sides.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Size {
    public final Dimension width;
    public final Dimension height;
    public static final Size.Companion Companion = new Size.Companion(null);
    public static final Size ZERO;

    @Override
    public boolean equals(Object other) {
        // Fields are compared with Intrinsics.areEqual, which also counts two nulls as equal.
        if (this == other) {
            return true;
        } else if (!(other instanceof Size)) {
            return false;
        } else {
            Size size = (Size)other;
            if (!Intrinsics.areEqual(this.width, size.width)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.height, size.height);
            }
        }
    }

    public final Dimension getHeight() {
        return this.height;
    }

    @Override
    public int hashCode() {
        // Computed as width hash * 31 + height hash, so sizes that are equal share a hash; hashes
        // 2 and 3 give 65.
        int result = this.width.hashCode();
        result = result * 31 + this.height.hashCode();
        return result;
    }

    public final Dimension getWidth() {
        return this.width;
    }

    @Override
    public String toString() {
        // Prints as Size(width=..., height=...), using each Dimension's own toString.
        return "Size(width=" + this.width + ", height=" + this.height + ")";
    }

    public Size(Dimension width, Dimension height) {
        this.width = width;
        this.height = height;
    }

    static {
        // ZERO is not a size of zero units: both sides are the single Undefined instance.
        Dimension.Undefined undefined = Dimension.Undefined.INSTANCE;
        ZERO = new Size(undefined, undefined);
    }

    public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
