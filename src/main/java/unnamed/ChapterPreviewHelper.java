/*
 * Builds and shows a guide dialog that previews, step by step, how a chapter-number divider mode
 * turns a sample title into a number. It also decides when chapter-number sorting applies.
 * showChapterPreview assembles a spanned text from a random sample number, the mode's symbol and a
 * localized suffix. It then shows that text through DialogBuilder with a confirm button and a
 * do-not-show-again button, and the second button runs onDoNotShowAgain.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.BackgroundColorSpan;
import android.text.style.RelativeSizeSpan;

import androidx.fragment.app.FragmentActivity;
import core.writer.R;
import kotlin.Unit;

public final class ChapterPreviewHelper {
    // Remembers that the preview dialog should not be shown again
    public static Unit onDoNotShowAgain() {
        MmkvConfigStore.getNativeValue().setDontShowDividerGuide(true);
        return Unit.INSTANCE;
    }

    /**
     * Returns true only when the divider mode is DISABLED and the sort is by chapter number,
     * either ascending or descending; any other divider mode returns false whatever the sort.
     */
    public static final boolean isChapterNumberSorting(ChapterNumDividerMode chapterNumDividerMode, ChapterSortingMode sort) {
        if (chapterNumDividerMode != ChapterNumDividerMode.DISABLED) {
            return false;
        }
        return sort == ChapterSortingMode.CHAPTER_NUM_ASC || sort == ChapterSortingMode.CHAPTER_NUM_DESC;
    }

    public static final DialogHolder showChapterPreview(final ChapterNumDividerMode chapterNumDividerMode, final FragmentActivity activity) {
        // Returns null without showing anything when this store flag is set or when the mode is
        // DISABLED.
        if (MmkvConfigStore.getNativeValue().getDontShowDividerGuide2()) {
            return null;
        }
        if (chapterNumDividerMode == ChapterNumDividerMode.DISABLED) {
            return null;
        }
        // The sample number runs from 1 to 999, because Kotlin's nextInt excludes its upper bound.
        final int chapterNumPreview = kotlin.random.Random.Default.nextInt(1, 1000);
        String previewTextSuffix = StringFormatUtil.getString(R.string.chapter_preview_suffix);
        StringBuilder tipBuilder = new StringBuilder();
        if (chapterNumDividerMode == ChapterNumDividerMode.CHAPTER) {
            // Only the CHAPTER mode adds this prefix; other modes start directly with the
            // asterisks.
            tipBuilder.append("第");
        }
        tipBuilder.append("***");
        tipBuilder.append(chapterNumPreview);
        tipBuilder.append("***");
        // tip is captured before the symbol and suffix are added, so it holds only the prefix and
        // the starred number. With CHAPTER and 42, tip is "第***42***" and tipText continues with
        // the symbol and suffix. tip.length() is used later to find the first character after the
        // number in each copy of tipText.
        final String tip = tipBuilder.toString();
        tipBuilder.append(chapterNumDividerMode.getSymbol());
        tipBuilder.append(previewTextSuffix);
        final String tipText = tipBuilder.toString();
        TextSpanner spannedTextHelper = new TextSpanner(null);
        int colorAttr = R.attr.previewHighlightColor;
        Number resolveThemeColor = ThemeAttributes.resolveThemeColor(activity, colorAttr);
        // If the color attribute does not resolve in the activity's theme, the missing attribute
        // is reported and null is returned without showing a dialog.
        if (resolveThemeColor != null) {
            spannedTextHelper.overrideColor(resolveThemeColor.intValue());
            CharSequence coloredContent = spannedTextHelper.buildSpannedText(tipText);
            SpannableStringBuilder previewBuilder = new SpannableStringBuilder();
            previewBuilder.append(StringFormatUtil.getString(R.string.chapter_preview_intro));
            previewBuilder.append("\n\n");
            int previewStart = previewBuilder.length();
            previewBuilder.append(tipText);
            previewBuilder.append("\n↓\n");
            int previewReplaceStart = previewBuilder.length();
            previewBuilder.append(tipText);
            // Highlights and enlarges the single character at offset tip.length() in the second
            // copy of tipText, the first character after the starred number.
            previewBuilder.setSpan(new BackgroundColorSpan(-65536), previewReplaceStart + tip.length(), previewReplaceStart + tip.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            previewBuilder.setSpan(new RelativeSizeSpan(1.6f), previewReplaceStart + tip.length(), previewReplaceStart + tip.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            previewBuilder.append("\n↓\n");
            int rightStart = previewBuilder.length();
            // The third step shows tip alone, without the symbol and suffix, on its own background
            // color.
            previewBuilder.append(tip);
            previewBuilder.setSpan(new BackgroundColorSpan(-16711936), rightStart, previewBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            previewBuilder.append("\n↓\n");
            // The fourth step is the bare number, and the last step is tipText colored by
            // TextSpanner in the resolved theme color.
            previewBuilder.append(String.valueOf(chapterNumPreview));
            previewBuilder.append("\n↓\n");
            previewBuilder.append(coloredContent);
            // Enlarges everything from the first copy of tipText to the end, while the intro keeps
            // its normal size.
            previewBuilder.setSpan(new RelativeSizeSpan(1.4f), previewStart, previewBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannedString result = new SpannedString(previewBuilder);
            // The mode's title is formatted into chapter_preview_title, and the result of
            // showOrNull is returned.
            return DialogBuilder.setPositiveButtonDefaults(new DialogBuilder(null, StringFormatUtil.formatWithPrefixChecked$default(R.string.chapter_preview_title, chapterNumDividerMode.getTitle(), false, false, 6, null), null, result, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, -11, 3, null), R.string.confirm,
                    null, 2, null).setNeutralButton(R.string.do_not_show_again, ChapterPreviewHelper::onDoNotShowAgain).showOrNull(activity);
        }
        MissingAttributeReporter.report(ClassNames.displayNameOf(activity), colorAttr);
        return null;
    }
}
