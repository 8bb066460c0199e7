package unnamed;

import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.widget.TextView;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class HighlightUtilsKt {
   // Rebuilds the text of the highlight, turning each pair of '\u001a' markers into a background span
   public static final void applySpans(Highlight highlight, CharSequence text, int color) {
      // Clearing first drops the previous text and spans; with null text the builder stays empty.
      highlight.getBuilder().clear();
      if (text != null) {
         boolean inSpan = false;
         int spanIndex = 0;
         int spanStart = 0;

         for(int index = 0; index < text.length(); ++index) {
            char current = text.charAt(index);
            if (current == '\u001a' && !inSpan) {
               // spanStart is a position in the builder, not in text, because markers are never
               // appended.
               spanStart = highlight.getBuilder().length();
               inSpan = true;
            } else if (current == '\u001a') {
               // Example: the second closing marker takes spans[1] if the list has it, otherwise a
               // new span is created and added.
               BackgroundColorSpan span = CollectionsKt.getOrNull(highlight.getSpans(), spanIndex);
               if (span == null) {
                  span = new BackgroundColorSpan(color);
                  highlight.getSpans().add(span);
               }

               ++spanIndex;
               // An opening marker with no closing one
               // adds no span.
               highlight.getBuilder().setSpan(span, spanStart, highlight.getBuilder().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
               inSpan = false;
            } else {
               highlight.getBuilder().append(current);
            }
         }

      }
   }

   // Wraps every match of the query, searched from the end, in '\u001a' markers
   public static final CharSequence markSpans(String text, String query, boolean ignoreCase) {
      text.getClass();
      query.getClass();
      StringBuilder builder = new StringBuilder(text);

      int index = builder.length();
      while(true) {
         --index;
         // The search runs on the unmodified text, so the match indices are not shifted by earlier
         // inserts. Stepping index down first keeps a match at index from being found again.
         // Example: text "aXaX" with query "a" finds 2, then 0, then nothing.
         index = StringsKt.lastIndexOf(text, query, index, ignoreCase);
         if (index < 0) {
            return builder;
         }

         // The closing marker goes in first so that inserting the opening marker at index does not
         // move it.
         builder.insert(query.length() + index, '\u001a');
         builder.insert(index, '\u001a');
      }
   }

   public static CharSequence markSpansDefault(String text, String query, boolean ignoreCase, int mask, Object unused) {
      boolean effectiveIgnoreCase = ignoreCase;
      // Bit 1 of mask forces a case-insensitive search.
      if ((mask & 2) != 0) {
         effectiveIgnoreCase = true;
      }

      return markSpans(text, query, effectiveIgnoreCase);
   }

   public static final void setHighlightedText(TextView view, CharSequence text, int color) {
      view.getClass();
      Object tag = view.getTag();
      Object current = tag;
      if (tag == null) {
         current = null;
      }

      // The view's tag must be either unset or a Highlight.
      Highlight existing = (Highlight)current;
      Highlight highlight = existing;
      if (existing == null) {
         highlight = new Highlight(null, null, 3, null);
         view.setTag(highlight);
      }

      applySpans(highlight, text, color);
      view.setText(highlight.getBuilder());
   }
}
