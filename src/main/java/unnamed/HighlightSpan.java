/*
 * BackgroundColorSpan subtype with no added behaviour; the colour comes from the constructor.
 */
package unnamed;

import android.text.style.BackgroundColorSpan;

public final class HighlightSpan extends BackgroundColorSpan {
   public HighlightSpan(int bkgColor) {
      super(bkgColor);
   }
}
