/*
 * Tags a Spannable with the TextView it belongs to. attach removes every earlier TextViewSpan over
 * the text before setting one new span across its full length, so afterwards find, which takes the
 * first such span, returns that view. The view is held through a WeakReference, so the span does
 * not keep it alive and find can return null.
 */
package unnamed;

import android.text.Spannable;
import android.text.Spanned;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class TextViewSpan {
   public static void attach(Spannable spannable, TextView view) {
      TextViewSpan[] spans = spannable.getSpans(0, spannable.length(), TextViewSpan.class);
      if (spans != null) {
         for (TextViewSpan span : spans) {
            spannable.removeSpan(span);
         }
      }

      spannable.setSpan(new TextViewSpan(view), 0, spannable.length(), 18);
   }

   public static TextView find(Spanned spanned) {
      TextViewSpan[] spans = spanned.getSpans(0, spanned.length(), TextViewSpan.class);
      TextViewSpan span = spans != null && spans.length > 0 ? spans[0] : null;
      return span != null ? span.getView() : null;
   }

   public TextView getView() {
      return this.viewRef.get();
   }

   public TextViewSpan(TextView view) {
      this.viewRef = new WeakReference<>(view);
   }

   public final WeakReference<TextView> viewRef;
}
