/*
 * Adapts a WebViewFragment into a one-argument function so the web engine's URL-loaded callback
 * reaches the fragment's showUrl, with invoke casting the argument to String and returning Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReference;

public final class HistoryCallback extends FunctionReference implements UnaryFunction {
    public HistoryCallback(Object owner) {
        // Arity 1 with the owner as receiver; onHistoryUpdated casts that receiver back, so the
        // owner must be a WebViewFragment.
        super(1, owner, WebViewFragment.class, "onHistoryUpdated", "onHistoryUpdated(Ljava/lang/String;)V", 0);
    }

    public final void onHistoryUpdated(String url) {
        WebViewFragment.access$notifyHistoryUpdated((WebViewFragment)this.receiver, url);
    }

    @Override
    public Object invoke(Object arg) {
        this.onHistoryUpdated((String)arg);
        return Unit.INSTANCE;
    }
}
