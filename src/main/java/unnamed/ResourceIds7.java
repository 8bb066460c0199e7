/*
 * Mutable static ints and two int arrays, read elsewhere by name.
 */
package unnamed;

public final class ResourceIds7 {
   public static int sizeAuto = 0;
   public static int sizeDefault = 0;
   /**
    * These fields are not final, so any code can reassign them at run time.
    */
   public static int[] colorAttrs = new int[]{2130968771, 2130968772, 2130968773, 2130968774, 2130968775};
   /**
    * Several names share a value: sizeAuto and sizeDefault are 0, sizeTiny and sizeSmall are 1,
    * sizeLarge and sizeMedium are 2, sizeHuge and sizeXLarge are 3, and sizeGiant and sizeJumbo
    * are 4.
    */
   public static int sizeMax = 5;
   public static int sizeTiny = 1;
   public static int sizeLarge = 2;
   public static int sizeMedium = 2;
   public static int sizeGiant = 4;
   public static int sizeHuge = 3;
   public static int sizeSmall = 1;
   public static int sizeJumbo = 4;
   public static int sizeXLarge = 3;
   public static int[] dimenAttrs = new int[]{2130969001, 2130969002, 2130969003, 2130969004, 2130969005, 2130969006};


}
