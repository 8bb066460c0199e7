/*
 * Builds a label from a localized string that holds the file's stored size, with its digits
 * grouped, and the file name, then swaps placeholder letters in that label for icons. addIconSpan
 * covers the first 'T' and then the first 'C' with an ImageSpan of the matching drawable, so those
 * letters render as icons while the text stays unchanged.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import kotlin.text.StringsKt;

public final class IconSpanBuilder {
    public static final CharSequence build(FileInfo file, Integer tint) {
        file.getClass();
        String formatGroupedDigits = NumberFormats.formatGroupedDigits$default(MmkvConfigStore.getImportValue().getStore().getSize(file), false, 1, null);
        ResourceToaster currentResources = LocaleResourceCache.getCurrentResources();
        String format = currentResources.getString(StringIds.sizeAndFileName, new Object[]{formatGroupedDigits, file.getFileName()});
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(format);
        addIconSpan(tint, spannableStringBuilder, 'T', ResourceIds9.placeholderIconT);
        addIconSpan(tint, spannableStringBuilder, 'C', ResourceIds9.placeholderIconC);
        return spannableStringBuilder;
    }

    public static final void addIconSpan(Integer tint, SpannableStringBuilder spannableStringBuilder, char c, int iconRes) {
        String text = spannableStringBuilder.toString();
        text.getClass();
        // The search is case-sensitive and finds the first occurrence only; when the letter is
        // absent no span is added.
        int indexOfChar = StringsKt.indexOf(text, c, 0, false);
        if (indexOfChar >= 0) {
            Drawable drawable = LocaleResourceCache.getCurrentResources().getDrawable(iconRes);
            if (tint != null) {
                drawable.setTint(tint);
            }
            // Side of a 20 dp square rounded to pixels; at density 2.75 that is 55 + 0.5 = 55.5,
            // truncated to 55.
            int density = (int) ((20.0f * Dimens.INSTANCE.getResources().getDensity()) + 0.5f);
            drawable.setBounds(0, 0, density, density);
            spannableStringBuilder.setSpan(new ImageSpan(drawable), indexOfChar, indexOfChar + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
