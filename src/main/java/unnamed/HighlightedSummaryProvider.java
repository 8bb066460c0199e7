/*
 * Observes TreeNode changes and rewrites a preference's summary. When the state has items, a red
 * marker text is appended unless the summary already contains the query. When it has none, the
 * query text is stripped out. onChanged reads the current summary, passes it through highlight and
 * writes the result back.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;

import androidx.preference.Preference;
import kotlin.text.StringsKt;

public final class HighlightedSummaryProvider implements ChangeObserver<TreeNode> {
   public final TreeNode stateSource;
   public final Preference preference;
   public final String query;
   public final String suffix;
   public final String highlightText;
   /**
    * When null, the marker is only coloured; otherwise it is also raised as superscript and scaled
    * by this factor.
    */
   public final Float relativeSize;

   public HighlightedSummaryProvider(TreeNode stateSource, Preference preference, String query, String suffix, String highlightText, Float relativeSize) {
      // These getClass calls only check for null, throwing NullPointerException early.
      stateSource.getClass();
      preference.getClass();
      query.getClass();
      suffix.getClass();
      highlightText.getClass();
      this.stateSource = stateSource;
      this.preference = preference;
      this.query = query;
      this.suffix = suffix;
      this.highlightText = highlightText;
      this.relativeSize = relativeSize;
   }

   public final CharSequence highlight(CharSequence summary, TreeNode newState) {
      newState.getClass();
      if (!newState.hasItems()) {
         // The query match is case-sensitive, and a null summary is returned unchanged.
         if (summary != null && StringsKt.contains(summary, this.query, false)) {
            return StringDecoder.replace$default(summary.toString(), this.query, "", false, 4, null);
         }
         return summary;
      }
      // A summary that already contains the query is returned as is.
      if (summary != null && !StringsKt.contains(summary, this.query, false)) {
         Float size = this.relativeSize;
         SpannableStringBuilder builder = new SpannableStringBuilder();
         builder.append(summary);
         builder.append(this.suffix);
         // The span covers only the highlight text, not the summary or suffix; for summary "On",
         // suffix " " and highlight "*", it runs from 3 to 4.
         int start = builder.length();
         builder.append(this.highlightText);
         int end = builder.length();
         // -65536 is opaque red (0xFFFF0000).
         builder.setSpan(new ForegroundColorSpan(-65536), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
         if (size != null) {
            builder.setSpan(new SuperscriptSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new RelativeSizeSpan(size.floatValue()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
         }

         return new SpannedString(builder);
      }
      return summary;
   }

   @Override
   public void onChanged(TreeNode newState) {
      newState.getClass();
      CharSequence summary = this.preference.getSummary();
      this.preference.setSummary(this.highlight(summary, newState));
   }
}
