/*
 * Reads ratio, basedOn and contentRatio from the RATIO_LAYOUT styled attributes and stores them
 * through the implementer's setters. parseRatio turns the ratio text into a Float or null.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import java.util.List;

public interface LayoutRatioAttrs {
   Companion COMPANION = Companion.INSTANCE;

   default void initRatioAttrs(Context context, AttributeSet attrs) {
      TypedArray array = context.obtainStyledAttributes(attrs, RatioStyleables.RATIO_LAYOUT);
      String ratio = array.getString(RatioStyleables.RATIO_LAYOUT_RATIO);
      // A missing attribute gives basedOn 0 and contentRatio false.
      int basedOn = array.getInt(RatioStyleables.RATIO_LAYOUT_BASED_ON, 0);
      boolean contentRatio = array.getBoolean(RatioStyleables.RATIO_LAYOUT_CONTENT_RATIO, false);
      // All three values are read before recycle, because the TypedArray must not be used after it
      // is recycled.
      array.recycle();
      setRatio(parseRatio(ratio));
      setBasedOn(basedOn);
      setContentRatio(contentRatio);
   }

   // Accepts a plain number or a "width:height" pair with positive parts.
   default Float parseRatio(String text) {
      Float ratio = null;
      // Null or empty text leaves ratio null.
      if (text != null && text.length() != 0) {
         if (!StringExtras.containsChar(text, ':', false, 2, null)) {
            // Without a colon there is no positivity check, so "1.5" gives 1.5 and "-2" gives -2.
            return NumberParsing.parseFloatOrNull(text);
         }
         List parts = StringExtras.splitByChars(text, new char[]{':'}, false, 0, 6, null);
         // Any extra colon yields more than two parts, so "1:2:3" returns null.
         if (parts.size() != 2) {
            return null;
         }
         Float height = NumberParsing.parseFloatOrNull((String) parts.get(1));
         // Height must parse and be positive before width is tried. "16:9" gives 16/9 ≈ 1.78,
         // while "4:0" stays null.
         if (height != null && !(height <= 0.0F)) {
            Float width = NumberParsing.parseFloatOrNull((String) parts.get(0));
            if (width != null && !(width <= 0.0F)) {
               ratio = width / height;
            }
         }
      }
      return ratio;
   }

   Integer getBasedOn();

   boolean getContentRatio();

   Float getRatio();

   void setBasedOn(Integer basedOn);

   void setContentRatio(boolean contentRatio);

   void setRatio(Float ratio);

   final class Companion {
      public static final Companion INSTANCE = new Companion();
   }
}
