/*
 * Adapts TextWatcher to two hooks that get only the affected text. onBeforeText gets the span
 * about to be replaced and onNewText the span just inserted, each with an end-exclusive range.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

public class DelegatingTextWatcher implements TextWatcher {
   @Override
   public void afterTextChanged(Editable editable) {
   }

   @Override
   public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      // Zero-length spans are skipped; start 3 with count 2 yields subSequence(3, 5).
      if (count > 0) {
         int end = count + start;
         this.onBeforeText(text.subSequence(start, end), start, end);
      }
   }

   @Override
   public void onTextChanged(CharSequence text, int start, int before, int count) {
      if (count > 0) {
         int end = count + start;
         this.onNewText(text.subSequence(start, end), start, end);
      }
   }

   public void onBeforeText(CharSequence text, int start, int end) {
   }

   public void onNewText(CharSequence text, int start, int end) {
   }
}
