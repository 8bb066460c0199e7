/*
 * Lets several InsetsListener objects share one view's apply-window-insets callback by keeping the
 * current listener under a view tag. The first listener is stored and registered directly; a
 * second one replaces it with an InsetsListenerChain holding both, and later ones are appended to
 * that chain.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class InsetsListenerHelper {
    public static final void addInsetsListener(View view, InsetsListener listener) {
        view.getClass();
        listener.getClass();
        Object listenerAsViewTagValue = view.getTag(TagIds.insetsListenerTag);
        InsetsListener existingListener = listenerAsViewTagValue instanceof InsetsListener
                ? (InsetsListener) listenerAsViewTagValue : null;
        if (existingListener == null) {
            view.setTag(TagIds.insetsListenerTag, (Object) listener);
            ViewCompat.setOnApplyWindowInsetsListener(view, listener::onApplyInsets);
        } else {
            InsetsListenerChain chain;
            // An existing chain is already tagged and registered, so only the new item is added.
            if (existingListener instanceof InsetsListenerChain) {
                ((InsetsListenerChain) existingListener).addItem(listener);
            } else {
                chain = new InsetsListenerChain();
                chain.addItem(existingListener);
                chain.addItem(listener);
                view.setTag(TagIds.insetsListenerTag, (Object) chain);
                ViewCompat.setOnApplyWindowInsetsListener(view, chain::onApplyInsets);
            }
        }
    }
}
