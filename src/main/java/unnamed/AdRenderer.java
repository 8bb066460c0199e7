/*
 * Base for views that render an ad of type Ad. matches picks a renderer for an ad unit in three
 * steps: an optional tag must equal the unit's source, an optional network category must equal the
 * unit's type, and then the subclass's isCompatible test must accept the extra object.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import kotlin.jvm.internal.Intrinsics;

public abstract class AdRenderer<Ad> {

   public Category network;
   public String tag;

   public boolean matches(AdUnit adUnit, Object o) {

      String tag = getTag();

      // A null tag or a null network acts as a wildcard, so a renderer with neither set is chosen
      // by isCompatible alone.
      if (tag != null) {
         if (!Intrinsics.areEqual(tag, adUnit.getSource())) return false;
      }

      Category category = getNetwork();

      if (category != null && category != adUnit.getType()) {
         return false;
      }
      return isCompatible(o);
   }

   public Category getNetwork() {
      return this.network;
   }

   public abstract View createView(
      LayoutInflater layoutInflater, ViewGroup container,
      Context context, Ad ad,
      BannerView2 bannerView,
      Object extra
   );

   public abstract boolean isCompatible(Object o);

   public String getTag() {
      return this.tag;
   }
}
