/*
 * Holds a mutable set of public style values tied to a ConstraintWidget. The constructor sets only
 * config, and every other field keeps its initializer.
 */
package unnamed;

import java.util.HashMap;
import androidx.constraintlayout.core.widgets.ConstraintWidget;

public class StyleAttributes {
   public ConstraintWidget config = null;
   public int width = 0;
   public int height = 0;
   public int gravity = 0;
   public int padding = 0;
   /**
    * The float fields start as NaN, which compares unequal to everything, itself included. Callers
    * must therefore test these fields with Float.isNaN rather than ==.
    */
   public float textSize = Float.NaN;
   public float lineSpacing = Float.NaN;
   public float alpha = Float.NaN;
   public float cornerRadius = Float.NaN;
   public float strokeWidth = Float.NaN;
   public float elevation = Float.NaN;
   public float rotation = Float.NaN;
   public float scaleX = Float.NaN;
   public float scaleY = Float.NaN;
   public float translationX = Float.NaN;
   public float translationY = Float.NaN;
   public float minValue = Float.NaN;
   public int maxLines = 0;
   /**
    * The map reference is final, but its entries can still be added and removed.
    */
   public final HashMap<String, Object> extras = new HashMap<>();
   public String label = null;

   public StyleAttributes(ConstraintWidget config) {
      this.config = config;
   }
}
