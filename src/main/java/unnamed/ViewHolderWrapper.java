/*
 * Scroll callback that passes both scroll events to the interface defaults and keeps one
 * DelegatingScrollListener wrapping itself.
 */
package unnamed;

import android.view.View;

public class ViewHolderWrapper implements ScrollCallback {

    public DelegatingScrollListener scrollListener;

    @Override
    public void onScrollStateChanged(View view, int i) {
        ScrollCallback.super.onScrollStateChanged(view, i);
    }

    public final DelegatingScrollListener getScrollListener() {
        // Created on first request, then the same instance is returned each time.
        if (this.scrollListener == null) {
            this.scrollListener = new DelegatingScrollListener(this);
        }
        return this.scrollListener;
    }

    @Override
    public void onScrolled(View view, int dx, int dy) {
        ScrollCallback.super.onScrolled(view, dx, dy);
    }
}
