/*
 * Immutable value holding four edge offsets. It can be built from an Android Rect or from platform
 * Insets, combined edge by edge with max and min, and turned back into platform Insets through the
 * nested Helper. Every static factory routes through of. equals and hashCode both use all four
 * edges.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;

public final class InsetsCompat {
   public static final InsetsCompat EMPTY = new InsetsCompat(0, 0, 0, 0);
   public final int bottom;
   public final int left;
   public final int right;
   public final int top;

   public InsetsCompat(int left, int top, int right, int bottom) {
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
   }

   public static InsetsCompat fromRect(Rect rect) {
      return of(rect.left, rect.top, rect.right, rect.bottom);
   }

   public static InsetsCompat fromInsets(Insets insets) {
      return of(insets.left, insets.top, insets.right, insets.bottom);
   }

   /**
    * Each edge is taken separately, so max of (1,5,0,0) and (3,2,0,0) gives (3,5,0,0), a result
    * equal to neither input.
    */
   public static InsetsCompat max(InsetsCompat a, InsetsCompat b) {
      return of(Math.max(a.left, b.left), Math.max(a.top, b.top), Math.max(a.right, b.right), Math.max(a.bottom, b.bottom));
   }

   /**
    * min of (1,5,0,0) and (3,2,0,0) gives (1,2,0,0). If every edge comes out 0, the result is
    * EMPTY.
    */
   public static InsetsCompat min(InsetsCompat a, InsetsCompat b) {
      return of(Math.min(a.left, b.left), Math.min(a.top, b.top), Math.min(a.right, b.right), Math.min(a.bottom, b.bottom));
   }

   // All-zero insets share the EMPTY instance.
   public static InsetsCompat of(int l, int t, int r, int b) {
      return l == 0 && t == 0 && r == 0 && b == 0 ? EMPTY : new InsetsCompat(l, t, r, b);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (other != null) {
         Class<?> otherClass = other.getClass();
         // Requires the exact class. Because the class is final, this behaves like an instanceof
         // test here.
         if (InsetsCompat.class == otherClass) {
            InsetsCompat that = (InsetsCompat)other;
            if (this.bottom != that.bottom) {
               return false;
            }
            if (this.left != that.left) {
               return false;
            }
            if (this.right != that.right) {
               return false;
            }
            return this.top == that.top;
         }
      }
      return false;
   }

   /**
    * Requires a platform that provides android.graphics.Insets.
    */
   public Insets toPlatformInsets() {
      return Helper.createInsets(this.left, this.top, this.right, this.bottom);
   }

   @Override
   public int hashCode() {
      // (1,2,3,4) hashes to ((1*31+2)*31+3)*31+4 = 31810. Edge order matters, so (4,3,2,1) hashes
      // differently.
      return ((this.left * 31 + this.top) * 31 + this.right) * 31 + this.bottom;
   }

   @Override
   public String toString() {
      // Produces, for example, Insets{left=1, top=2, right=3, bottom=4}.
      StringBuilder builder = (new StringBuilder()).append("Insets{left=").append(this.left).append(", top=").append(this.top).append(", right=");
      int value = this.right;
      builder = builder.append(value).append(", bottom=");
      value = this.bottom;
      return builder.append(value).append('}').toString();
   }

   public static class Helper {
      public static Insets createInsets(int left, int top, int right, int bottom) {
         return Insets.of(left, top, right, bottom);
      }
   }
}
