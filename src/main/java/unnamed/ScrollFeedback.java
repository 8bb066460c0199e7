/*
 * Decides at construction how scroll feedback is reported for a view: on API 35 and later through
 * the platform ScrollFeedbackProvider, and below that through a provider that does nothing. The
 * notify methods pass their arguments unchanged to whichever provider was chosen, so callers never
 * have to check the API level themselves.
 */
package unnamed;

import android.os.Build;
import android.view.ScrollFeedbackProvider;
import android.view.View;

public class ScrollFeedback {

    public final FeedbackProvider provider;

    public ScrollFeedback(View view) {
        // ScrollFeedbackProvider exists only from API 35, so Api35Provider is created only behind
        // this check.
        final boolean modernScrollAvailable = Build.VERSION.SDK_INT >= 35;
        if (modernScrollAvailable) {
            provider = new Api35Provider(view);
        } else {
            provider = new NoOpProvider();
        }
    }

    public interface FeedbackProvider {
        void onScrollLimit(int scrollX, int scrollY, int deltaX, boolean inputEventBased);
        void onScrollProgress(int scrollX, int scrollY, int deltaX, int deltaY);
    }

    public static class Api35Provider implements FeedbackProvider {

        public final ScrollFeedbackProvider provider;

        public Api35Provider(View view) {
            // One platform provider per wrapped view, created once and reused for every forwarded
            // event.
            provider = ScrollFeedbackProvider.createProvider(view);
        }

        @Override
        public void onScrollLimit(int scrollX, int scrollY, int deltaX, boolean inputEventBased) {
            provider.onScrollLimit(scrollX, scrollY, deltaX, inputEventBased);
        }

        @Override
        public void onScrollProgress(int scrollX, int scrollY, int deltaX, int deltaY) {
            provider.onScrollProgress(scrollX, scrollY, deltaX, deltaY);
        }
    }
    // Used below API 35, where no scroll feedback provider exists.
    public static class NoOpProvider implements FeedbackProvider {
        @Override
        public void onScrollLimit(int deltaX, int deltaY, int scrollAxises, boolean inputEventBased) {

        }

        @Override
        public void onScrollProgress(int dx, int dy, int scrollX, int scrollY) {

        }
    }
    /**
     * Equivalent to calling the constructor; the provider is fixed for each instance and never
     * swapped.
     */
    public static ScrollFeedback create(View view) {
        return new ScrollFeedback(view);
    }

    public void notifyScrollLimit(int scrollX, int scrollY, int deltaX, boolean inputEventBased) {
        provider.onScrollLimit(scrollX, scrollY, deltaX, inputEventBased);
    }

    public void notifyScrollProgress(int scrollX, int scrollY, int deltaX, int deltaY) {
        provider.onScrollProgress(scrollX, scrollY, deltaX, deltaY);
    }
}
