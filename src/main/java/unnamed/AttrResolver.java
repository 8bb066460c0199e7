/*
 * Static helpers that read values from an Android Context: an integer theme attribute, which must
 * be present, and a dimension resource.
 */
package unnamed;

import android.content.Context;

public class AttrResolver {
   public static int resolveAttrInt(Context context, int attrRes) {
      // A theme without the attribute has no value to give.
      Integer value = IconResolver.resolveInt(context, attrRes);
      if (value == null) {
         throw new IllegalArgumentException("The theme has no value for attribute " + attrRes);
      }
      return value;
   }

   /**
    * Resources.getDimension gives the dimension converted to pixels for the current display
    * metrics, as a float.
    */
   public static float getDimensionValue(Context ctx, int dimenRes) {
      return ctx.getResources().getDimension(dimenRes);
   }
}
