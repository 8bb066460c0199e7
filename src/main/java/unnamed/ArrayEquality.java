/*
 * Static null-safe element-wise equality checks for primitive arrays that delegate to
 * Arrays.equals, so two null arrays count as equal.
 */
package unnamed;

import java.util.Arrays;

public class ArrayEquality extends Placeholder2 {
   public static boolean longArraysEqual(long[] a,long[] b){
      return Arrays.equals(a,b);
   }
   public static boolean shortArraysEqual(short[] a,short[] b){
      return Arrays.equals(a,b);
   }
   public static boolean intArraysEqual(int[] a,int[] b){
      return Arrays.equals(a,b);
   }
   public static boolean byteArraysEqual(byte[] a,byte[] b){
      return Arrays.equals(a,b);
   }
}
