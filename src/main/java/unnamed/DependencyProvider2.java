/*
 * Singleton that supplies popup and dialog handlers to CallbackRegistry. Each getter creates its
 * default implementation on the first call and caches it in a public static field, so later calls
 * return that same instance. A value assigned to the field beforehand is returned instead of the
 * default. The tertiary handler is always null.
 */
package unnamed;

import core.base.arch.activity.BaseActivity;
import androidx.lifecycle.LifecycleOwner;

public final class DependencyProvider2 implements CallbackRegistry.Callbacks {
    public static final DependencyProvider2 INSTANCE = new DependencyProvider2();
    public static ViewFactory2 store;
    public static DialogFactory3 scheduler;
    public static DialogFactory2 tracker;

    @Override
    public ViewFactory2 getPrimaryHandler() {
        ViewFactory2 coreStoreViewModel = store;
        if (coreStoreViewModel == null) {
            coreStoreViewModel = new DialogFactory();
            store = coreStoreViewModel;
        }
        return coreStoreViewModel;
    }

    @Override
    public DialogFactory3 getSecondaryHandler() {
        DialogFactory3 coreStoreViewModel = scheduler;
        if (coreStoreViewModel == null) {
            coreStoreViewModel = new SheetDialogFactory();
            scheduler = coreStoreViewModel;
        }
        return coreStoreViewModel;
    }

    @Override
    public PopupQueue getTertiaryHandler() {
        // The interface default runs, but its result is discarded and null is returned.
        CallbackRegistry.Callbacks.super.getTertiaryHandler();
        return null;
    }

    @Override
    public DialogFactory2 getQuaternaryHandler() {
        DialogFactory2 coreStoreViewModel = tracker;
        if (coreStoreViewModel == null) {
            coreStoreViewModel = new AlertDialogFactory();
            tracker = coreStoreViewModel;
        }
        return coreStoreViewModel;
    }

    @Override
    public void onEvent(LifecycleOwner owner) {
        CallbackRegistry.Callbacks.super.onEvent(owner);
        // Only BaseActivity owners get their popup queue restored, after the interface default has
        // handled the event.
        if (owner instanceof BaseActivity) {
            ((BaseActivity) owner).autoRestorePopupQueue();
        }
    }
}
