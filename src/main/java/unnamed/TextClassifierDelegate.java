/*
 * Returns the TextView's classifier: the one set explicitly, or otherwise the system
 * TextClassificationManager's classifier. It falls back to TextClassifier.NO_OP when that service
 * is unavailable.
 */
package unnamed;

import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

public final class TextClassifierDelegate {
   public TextView textView;
   public TextClassifier customClassifier;

   public TextClassifierDelegate(TextView textView) {
      this.textView = ViewChecks.requireView(textView);
   }

   public TextClassifier getTextClassifier() {
      return this.customClassifier == null ? TextClassifierDelegate.Defaults.getDefaultTextClassifier(this.textView) : this.customClassifier;
   }

   /**
    * Passing null restores the system default on the next get.
    */
   public void setTextClassifier(TextClassifier textClassifier) {
      this.customClassifier = textClassifier;
   }

   public static final class Defaults {
      public static TextClassifier getDefaultTextClassifier(TextView textView) {
         TextClassificationManager manager = textView.getContext().getSystemService(TextClassificationManager.class);
         if (manager != null) {
            return manager.getTextClassifier();
         }
         return TextClassifier.NO_OP;
      }
   }
}
