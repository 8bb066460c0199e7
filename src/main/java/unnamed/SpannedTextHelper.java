/*
 * Shows text in a TextView with a leading parsed version drawn as a colored badge. formatText
 * fills a reused builder with a placeholder character, a space and the trimmed remainder, then
 * spans the placeholder with an IconSpan wrapping a TextBadgeDrawable sized to the label. The
 * builder, drawable and span are created lazily: the span needs the drawable, and the drawable
 * needs a color taken from cachedColor or the theme. Factory.from keeps one helper per view in a
 * view tag, and setText formats only when the configured divider mode is not DISABLED.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SpannedTextHelper {
    public static final Factory FACTORY = new Factory(null);
    public static final float DP_OFFSET;
    public static final float MIN_HEIGHT;
    public static final int PADDING;
    public static final int ICON_SIZE;
    public static final int ICON_MARGIN;
    public final LazyValue textBuilderLazy;
    public final LazyValue spanLazy;
    public final LazyValue iconLazy;
    public final TextView view;
    /**
     * Badge color, read only when the drawable is first built, so a setTint call after that does
     * not recolor the existing badge.
     */
    public Integer cachedColor;

    public SpannedTextHelper(TextView view) {
        this.view = view;
        this.textBuilderLazy = LazyFactory.create(LazyThreadSafetyMode.NONE, SpannedTextHelper::newTextBuilder);
        this.iconLazy = LazyFactory.create(LazyThreadSafetyMode.NONE, () -> {
            return iconOf(this);
        });
        this.spanLazy = LazyFactory.create(LazyThreadSafetyMode.NONE, () -> {
            return createSpan(this);
        });
    }

    public SpannedTextHelper() {
        this(null, 1, null);
    }

    /**
     * Bit 1 of mask makes the view null; the no-argument constructor passes 1 and so gets a helper
     * with no view.
     */
    public SpannedTextHelper(
        TextView view,
        int mask,
        DefaultConstructorMarker constructorMarker
    ) {
        this((mask & 1) != 0 ? null : view);
    }

    public static final  class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Returns the helper stored on the view under TAG_KEY, creating and storing one on the
         * first call so that later calls reuse it.
         */
        public final SpannedTextHelper from(TextView view) {
            int tagKey = ViewTagIds.TAG_KEY;
            Object tag = view.getTag(tagKey);
            if (tag == null) {
                tag = new SpannedTextHelper(view);
                view.setTag(tagKey, tag);
            }
            return (SpannedTextHelper) tag;
         }
      }

   static {
      // Each value is xdpi times a factor plus 0.5, truncated for the int fields; for example,
      // xdpi 2.0 gives ICON_SIZE (int)4.5 = 4 and PADDING 24.
      ICON_SIZE = (int)(DisplayProperties.Companion.getOrCreate().xdpi() * 2.0F + 0.5F);
      PADDING = (int)(DisplayProperties.Companion.getOrCreate().xdpi() * 12.0F + 0.5F);
      ICON_MARGIN = (int)(DisplayProperties.Companion.getOrCreate().xdpi() * 16.0F + 0.5F);
      DP_OFFSET = DisplayProperties.Companion.getOrCreate().xdpi() * 3.0F + 0.5F;
      MIN_HEIGHT = DisplayProperties.Companion.getOrCreate().xdpi() * 24.0F + 0.5F;
   }

   public final TextBadgeDrawable buildIcon() {
      Integer cached = this.cachedColor;
      int color;
      if (cached != null) {
         color = cached;
      } else {
         View owner = this.view;
         if (owner == null) {
            StateErrors.fail("Required value was null.");
            return null;
         }

         Context context = owner.getContext();
         int attr = AttrIds.iconColorAttr;
         // A resolved theme color is cached so later builds skip the lookup; a missing one is
         // reported with the context's display name and the attribute id.
         Number resolved = ThemeAttributes.resolveThemeColor(context, attr);
         if (resolved == null) {
            IllegalStates.throwState(ContextLabels.displayNameOf(context), attr);
            return null;
         }

         color = resolved.intValue();
         this.cachedColor = color;
      }

      TextBadgeDrawable icon = new TextBadgeDrawable();
      icon.setCornerRadius(ICON_SIZE);
      icon.setBackgroundColor(color);
      icon.setTextSizePx(PADDING);
      return icon;
   }

   public final  CharSequence formatText( String text) {
      Version version = Version.FACTORY.parse(text);
      if (version == null) {
         return text;
      }

      String label = version.toString();
      getIconDrawable().setText(label);
      // The width is the label width plus DP_OFFSET on each side, never below MIN_HEIGHT; for
      // example, label 20, offset 6.5 and minimum 48.5 give max(33, 48.5), cast to 48. The bounds
      // are reset only when the width changes.
      float textWidth = getIconDrawable().measureTextWidth(label);
      float offset = DP_OFFSET;
      int width = (int)RangeUtils.maxFloat(textWidth + offset + offset, MIN_HEIGHT);
      if (getIconDrawable().getBounds().width() != width) {
         getIconDrawable().setBounds(0, 0, width, ICON_MARGIN);
      }

      // One builder is cleared and refilled on each call and is itself returned, so text returned
      // by an earlier call changes too.
      getTextBuilder().clear();
      // "H" is a placeholder that the badge span below is drawn over
      getTextBuilder().append("H");
      SpannableStringBuilder builder = getTextBuilder().append(" ");
      // Everything after index getRevision() is kept. For example, "  ab " trims to start 2 and
      // end 3, giving "ab"; an all-blank rest ends with start one past end, giving an empty
      // string.
      CharSequence rest = text.substring(version.getRevision() + 1);
      int start = 0;
      int end = rest.length() - 1;
      boolean startFound = false;

      // strip characters up to ' ' from both ends
      while(start <= end) {
         boolean blank = rest.charAt(!startFound ? start : end) <= ' ';
         if (!startFound) {
            if (!blank) {
               startFound = true;
            } else {
               ++start;
            }
         } else {
            if (!blank) {
               break;
            }

            --end;
         }
      }

      builder.append(rest.subSequence(start, end + 1).toString());
      // Covers only index 0, the placeholder.
      getTextBuilder().setSpan(getSpan(), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      return getTextBuilder();
   }

   public final void setTint(int color) {
      this.cachedColor = color;
   }

   public final void setText(String text) {
      TextView textView = this.view;
      if (textView != null) {
         boolean formatEnabled = MmkvConfigStore.getConstValue().getHandle() != ChapterNumDividerMode.DISABLED;
         textView.setText(formatEnabled ? this.formatText(text) : (CharSequence)text);
      }

   }

   public final SpannableStringBuilder getTextBuilder() {
       return (SpannableStringBuilder)this.textBuilderLazy.getValue();
   }

   public final IconSpan getSpan() {
       return (IconSpan)this.spanLazy.getValue();
   }

   public final TextBadgeDrawable getIconDrawable() {
       return (TextBadgeDrawable)this.iconLazy.getValue();
   }

   public static final TextBadgeDrawable iconOf(SpannedTextHelper helper) {
       return helper.buildIcon();
   }

   public static final IconSpan createSpan(SpannedTextHelper helper) {
       return new IconSpan(helper.getIconDrawable(), 0, 2, null);
   }

   public static final SpannableStringBuilder newTextBuilder() {
       return new SpannableStringBuilder();
   }
}
