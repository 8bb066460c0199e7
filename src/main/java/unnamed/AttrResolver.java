package unnamed;

import android.content.Context;

public class AttrResolver {
   public static int resolveAttrInt(Context context, int attrRes) {
      return ResourceUtils.resolveInt(context, attrRes);
   }

   public static float getDimensionValue(Context ctx, int dimenRes) {
      return ctx.getResources().getDimension(dimenRes);
   }
}
