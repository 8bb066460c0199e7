/*
 * Holds the TextClassifier for a TextView. A classifier set explicitly takes precedence. Otherwise
 * each call asks the system TextClassificationManager, and the looked-up result is not cached.
 */
package unnamed;

import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

public final class TextClassifierHolder {
    public TextView textView;
    public TextClassifier textClassifier;

    public TextClassifierHolder(TextView textView) {
        this.textView = NullChecks.requireNonNull(textView);
    }

    public TextClassifier getTextClassifier() {
        return (textClassifier != null)
                ? textClassifier
                : TextClassifierResolver.resolveTextClassifier(textView);
    }

    /**
     * Passing null makes getTextClassifier fall back to the system lookup again.
     */
    public void setTextClassifier(TextClassifier classifier) {
        textClassifier = classifier;
    }

    public static final class TextClassifierResolver {
        public static TextClassifier resolveTextClassifier(TextView textView) {
            TextClassificationManager textClassificationManager =
                    textView.getContext().getSystemService(TextClassificationManager.class);
            // When the system service is unavailable, TextClassifier.NO_OP is returned rather than
            // null.
            return (textClassificationManager != null)
                    ? textClassificationManager.getTextClassifier()
                    : TextClassifier.NO_OP;
        }
    }
}
