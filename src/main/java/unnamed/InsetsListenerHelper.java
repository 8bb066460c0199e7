package unnamed;

import android.view.View;

public final class InsetsListenerHelper {
    public static final void addInsetsListener(View $this$addInsetsListener, InsetsListener listener) {
        $this$addInsetsListener.getClass();
        listener.getClass();
        // The tag holds either one listener or a chain. A tag of any other type counts as no
        // listener and is overwritten.
        Object listenerAsViewTagValue = $this$addInsetsListener.getTag(TagKeys.INSETS_LISTENER);
        InsetsListener existingListener = listenerAsViewTagValue instanceof InsetsListener
                ? (InsetsListener) listenerAsViewTagValue : null;
        if (existingListener == null) {
            $this$addInsetsListener.setTag(TagKeys.INSETS_LISTENER, (Object) listener);
            Animations.setOnApplyInsetsListener($this$addInsetsListener, listener);
        } else {
            InsetsListenerChain chain;
            // An existing chain is extended in place. The view already dispatches to that chain,
            // so it needs no new registration.
            if (existingListener instanceof InsetsListenerChain) {
                ((InsetsListenerChain) existingListener).add(listener);
            } else {
                // A single listener becomes a chain with the existing listener added first. The
                // chain then replaces it both in the tag and on the view.
                chain = new InsetsListenerChain();
                chain.add(existingListener);
                chain.add(listener);
                $this$addInsetsListener.setTag(TagKeys.INSETS_LISTENER, (Object) chain);
                Animations.setOnApplyInsetsListener($this$addInsetsListener, chain);
            }
        }
    }
}
