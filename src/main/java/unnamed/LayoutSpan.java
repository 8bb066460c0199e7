package unnamed;

import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;

import java.lang.ref.WeakReference;

// Span that binds a Layout to spannable text through a weak reference
public class LayoutSpan {
    /**
     * Held weakly so the span does not keep the Layout alive. getLayout returns null once the
     * Layout is collected.
     */
    public final WeakReference<Layout> layoutRef;

    public LayoutSpan(Layout layout) {
        this.layoutRef = new WeakReference<>(layout);
    }

    public Layout getLayout() {
        return layoutRef.get();
    }

    // Attach layout to spannable
    public static void attachTo(Spannable text, Layout layout) {
        // Remove any existing LayoutSpan
        LayoutSpan[] existing = text.getSpans(0, text.length(), LayoutSpan.class);
        if (existing != null) {
            for (LayoutSpan span : existing) {
                text.removeSpan(span);
            }
        }
        // INCLUSIVE_INCLUSIVE keeps the span covering text inserted at either end.
        text.setSpan(new LayoutSpan(layout), 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    }

    // Find layout attached to text
    public static Layout findLayout(Spanned text) {
        LayoutSpan[] spans = text.getSpans(0, text.length(), LayoutSpan.class);
        if (spans != null && spans.length > 0) {
            // attachTo leaves a single span, so the first one is the current one.
            return spans[0].getLayout();
        }
        return null;
    }
}
