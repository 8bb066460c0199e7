/*
 * Bridges ad callbacks. A request's URL is passed to the factory, and the resulting request is
 * built and executed, with its response returned. Events are sent directly.
 */
package unnamed;

import android.content.Context;

public final class ContextBoundStore implements CallbackBridge {
    public final Context context;
    public final ImageRequestFactory repository;

    public ContextBoundStore(Context context, ImageRequestFactory imageRequestFactory) {
        context.getClass();
        imageRequestFactory.getClass();
        this.context = context;
        this.repository = imageRequestFactory;
    }

    @Override // unnamed.CallbackBridge
    public AdResponse handleRequest(AdRequest2 adRequest2) {
        adRequest2.getClass();
        ImageRequestFactory imageRequestFactory = this.repository;
        String url = adRequest2.getUrl();
        // A null URL throws NullPointerException here, before the factory is used.
        url.getClass();
        return imageRequestFactory.fromString(url).build().execute();
    }

    @Override // unnamed.CallbackBridge
    public void notifyEvent(AdEvent adEvent) {
        adEvent.getClass();
        adEvent.send();
    }
}
