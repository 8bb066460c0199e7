/*
 * A centred, bold text view that shows one icon on one side, puts double padding on the opposite
 * side and picks its background from two drawables. Icons are loaded from the current resources
 * and tinted with the fixed text colour. They are kept in a small cache on each view, keyed by
 * resource id, so repeated calls reuse the same Drawable objects.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public final class IconTextView extends AppCompatTextView {
   
   /**
    * -1 is the ARGB int 0xFFFFFFFF, opaque white, used for both the text and the icon tint.
    */
   public final int textColor = -1;
   
   /**
    * Eight density-independent pixels rounded to whole pixels: at a density of 2.0, (int)(16.0 +
    * 0.5) gives 16.
    */
   public final int padding = (int)(8.0F * DisplayProperties.Companion.getOrCreate().getDensity() + 0.5F);
   
   public SortedIntArrayMap<Drawable> drawableCache = null;
   
   private final void applyDefaults(AttributeSet attributeSet) {
      this.setGravity(Gravity.CENTER);
      this.setTextColor(this.textColor);
      this.setTypeface(Typeface.DEFAULT_BOLD);
   }
   
   /**
    * Returns the tinted drawable for the given resource, caching it; null for a missing or zero id.
    */
   public final Drawable getCachedDrawable(Integer drawableRes) {
      // A zero id is used for the empty icon slot, so it returns null and clears that drawable.
      if(drawableRes != null && drawableRes.intValue() != 0) {
         SortedIntArrayMap<Drawable> cache = this.drawableCache;
         if(cache == null) {
            cache = new SortedIntArrayMap<>(2);
            this.drawableCache = cache;
         }
         int resId = drawableRes;
         Drawable drawable = cache.get(resId);
         if(drawable == null) {
            // The tint is applied once at load time, and cached drawables are returned as they
            // are.
            drawable = LocaleResourceCache.getCurrentResources().getDrawable(drawableRes);
            drawable.setTint(this.textColor);
            cache.put(resId, drawable);
         }
         return drawable;
      }
      return null;
   }
   
   public IconTextView(Context context) {
      super(context);
      this.applyDefaults(((AttributeSet)null));
   }
   
   public final void setIconPosition(boolean primaryIcon, boolean endPosition) {
      // When endPosition is true, the icon goes in the start slot and the end side gets double
      // padding. When it is false, the icon goes in the end slot and the start side gets it. With
      // a padding of 16, the padded side gets 32.
      int leftDrawable = endPosition ? (primaryIcon ? DrawableIds2.drawableIconPrimary : DrawableIds2.drawableIconSecondary) : 0;
      int rightDrawable = endPosition ? 0 : (primaryIcon ? DrawableIds2.drawableIconPrimary : DrawableIds2.drawableIconSecondary);
      int leftPadding = endPosition ? 0 : this.padding << 1;
      int rightPadding = endPosition ? this.padding << 1 : 0;
      this.setPaddingRelative(leftPadding, this.padding, rightPadding, this.padding);
      this.setCompoundDrawablesRelativeWithIntrinsicBounds(this.getCachedDrawable(Integer.valueOf(leftDrawable)), ((Drawable)null), this.getCachedDrawable(Integer.valueOf(rightDrawable)), ((Drawable)null));
   }
   
   public final void setBackgroundStyle(boolean primary, boolean alternateStyle) {
      // The base background is chosen when primary and alternateStyle differ, and the alternate
      // background when they match. For example, primary true with alternateStyle false gives the
      // base background.
      boolean paletteFlip = primary ? !alternateStyle : alternateStyle;
      int baseBg = DrawableIds2.drawableBackgroundBase;
      int altBg = DrawableIds2.drawableBackgroundAlternate;
      this.setBackgroundResource(paletteFlip ? baseBg : altBg);
   }
}
