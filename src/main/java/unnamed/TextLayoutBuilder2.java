/*
 * Collects text-layout settings through chained setters and turns them into an Android
 * StaticLayout in build(). The constructor sets defaults: the whole text range, normal alignment,
 * unlimited lines, no extra spacing, padding on and no ellipsis. build() adjusts this state and
 * copies it into StaticLayout.Builder, then lets an optional StaticLayoutConfigurer act on the
 * builder last, so the configurer's settings override the ones made here. build() writes back into
 * text, end and alignment, so a second call sees those changed values.
 */
package unnamed;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

public final class TextLayoutBuilder2 {
   /**
    * This value also serves as the default hyphenationFrequency.
    */
   public static final int DEFAULT_BREAK_STRATEGY = 1;
   public CharSequence text;
   public final TextPaint paint;
   public final int width;
   public int start;
   public int end;
   public boolean rtl;
   public boolean includePad;
   public Layout.Alignment alignment;
   public TextUtils.TruncateAt ellipsize;
   public int maxLines;
   public float spacingAdd;
   public float spacingMult;
   public int hyphenationFrequency;
   public StaticLayoutConfigurer customizer;

   public TextLayoutBuilder2(CharSequence text, TextPaint paint, int width) {
      this.text = text;
      this.paint = paint;
      this.width = width;
      this.start = 0;
      // end is an exclusive index into the text, which build clamps to the length of the text it
      // displays.
      this.end = text.length();
      this.alignment = Layout.Alignment.ALIGN_NORMAL;
      this.maxLines = Integer.MAX_VALUE;
      this.spacingAdd = 0.0F;
      this.spacingMult = 1.0F;
      this.hyphenationFrequency = DEFAULT_BREAK_STRATEGY;
      this.includePad = true;
      this.ellipsize = null;
   }

   public TextLayoutBuilder2 setRtl(boolean rtl) {
      this.rtl = rtl;
      return this;
   }

   public TextLayoutBuilder2 setAlignment(Layout.Alignment alignment) {
      this.alignment = alignment;
      return this;
   }

   public TextLayoutBuilder2 setIncludePad(boolean includePad) {
      this.includePad = includePad;
      return this;
   }

   public TextLayoutBuilder2 setEllipsize(TextUtils.TruncateAt ellipsize) {
      this.ellipsize = ellipsize;
      return this;
   }

   public static TextLayoutBuilder2 create(CharSequence text, TextPaint paint, int width) {
      return new TextLayoutBuilder2(text, paint, width);
   }

   public TextLayoutBuilder2 setMaxLines(int maxLines) {
      this.maxLines = maxLines;
      return this;
   }

   public TextLayoutBuilder2 setCallback(StaticLayoutConfigurer customizer) {
      this.customizer = customizer;
      return this;
   }

   public TextLayoutBuilder2 setLineSpacing(float spacingAdd, float spacingMult) {
      this.spacingAdd = spacingAdd;
      this.spacingMult = spacingMult;
      return this;
   }

   public TextLayoutBuilder2 setHyphenationFrequency(int hyphenationFrequency) {
      this.hyphenationFrequency = hyphenationFrequency;
      return this;
   }

   public StaticLayout build() {
      if (this.text == null) {
         // text is a public field and can be set to null after construction; swapping in an empty
         // string keeps the length call and obtain working.
         this.text = "";
      }

      // A negative width is clamped to 0 before it is used for both ellipsizing and layout.
      int availableWidth = Math.max(0, this.width);
      CharSequence displayText = this.text;
      // Single-line text is ellipsized up front on the string itself: with END and width 100, a
      // long title becomes a shorter string that ends in an ellipsis and fits in 100 pixels.
      // Multi-line text relies on the builder's ellipsize and maxLines instead.
      if (this.maxLines == 1 && this.ellipsize != null) {
         displayText = TextUtils.ellipsize(displayText, this.paint, availableWidth, this.ellipsize);
      }

      // Ellipsizing can shorten the text, so end is clamped to stay inside it; for example, end 50
      // on a string cut to 20 characters becomes 20.
      this.end = Math.min(displayText.length(), this.end);
      // For single-line right-to-left text, the alignment is forced to ALIGN_OPPOSITE, which
      // overrides any value from setAlignment.
      if (this.rtl && this.maxLines == 1) {
         this.alignment = Layout.Alignment.ALIGN_OPPOSITE;
      }

      StaticLayout.Builder builder = StaticLayout.Builder.obtain(displayText, this.start, this.end, this.paint, availableWidth);
      builder.setAlignment(this.alignment);
      builder.setIncludePad(this.includePad);
      builder.setTextDirection(this.rtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR);
      if (this.ellipsize != null) {
         builder.setEllipsize(this.ellipsize);
      }

      builder.setMaxLines(this.maxLines);
      // Line spacing is passed on only when it differs from the defaults of 0 added and 1
      // multiplier.
      if (this.spacingAdd != 0.0F || this.spacingMult != 1.0F) {
         builder.setLineSpacing(this.spacingAdd, this.spacingMult);
      }

      // Hyphenation is set only for more than one line; with a single line, the builder's own
      // default is left in place.
      if (this.maxLines > 1) {
         builder.setHyphenationFrequency(this.hyphenationFrequency);
      }

      StaticLayoutConfigurer configurer = this.customizer;
      if (configurer != null) {
         configurer.configure(builder);
      }

      return builder.build();
   }
}
