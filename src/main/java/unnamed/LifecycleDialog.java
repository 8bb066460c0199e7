/*
 * A Dialog that acts as its own lifecycle owner, back-press dispatcher owner and saved-state
 * registry owner. Back presses go to a lazily created default callback; the dispatcher's fallback
 * runs the plain Dialog back handling. The lifecycle registry is created on demand, driven by
 * onCreate, onStart and onStop, and dropped on stop, so each later use starts from a new registry.
 * Every setContentView and addContentView variant tags the window's decor view with this dialog
 * before content is attached.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.window.OnBackInvokedDispatcher;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.activity.OnBackPressedDispatcherOwner;
import androidx.activity.OnBackPressedDispatcher;

public class LifecycleDialog extends Dialog implements Owner2, OnBackPressedDispatcherOwner, SavedStateOwner, SavedStateRegistryOwner {
    public final Lazy backCallbackLazy;
    public final Lazy backPressedDispatcherLazy;
    /**
     * Null until first requested and again after onStop; always read through getLifecycleRegistry
     * rather than directly.
     */
    public LifecycleRegistry lifecycleRegistry;
    public final LifecycleStateDelegate savedStateController;

    public final LifecycleRegistry getLifecycleRegistry() {
        LifecycleRegistry registry = this.lifecycleRegistry;
        if (registry == null) {
            registry = new LifecycleRegistry(this);
            this.lifecycleRegistry = registry;
        }
        return registry;
    }

    /**
     * Builds the default back callback and registers it with the dispatcher's callbacks; this
     * happens on the first getBackCallback call.
     */
    public static RefreshAction backCallbackLazy$lambda$0(LifecycleDialog lifecycleDialog) {
        RefreshAction refreshAction = new RefreshAction();
        lifecycleDialog.getBackCallbacks().addDefaultCallback(refreshAction);
        return refreshAction;
    }

    public static OnBackPressedDispatcher backPressedDispatcherLazy$lambda$1(LifecycleDialog lifecycleDialog) {
        // The runnable given to the dispatcher runs the Dialog's own onBackPressed through
        // invokeSuperOnBackPressed, because this class's override redirects back presses to the
        // callback.
        return new OnBackPressedDispatcher(() -> backPressedDispatcherLazy$lambda$1$lambda$0(lifecycleDialog));
    }

    public static final void backPressedDispatcherLazy$lambda$1$lambda$0(LifecycleDialog lifecycleDialog) {
        lifecycleDialog.invokeSuperOnBackPressed();
    }

    /**
     * Lets the static lambda reach Dialog.onBackPressed, which a static method cannot call through
     * super.
     */
    private void invokeSuperOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        initViewTreeOwners();
        super.addContentView(view, params);
    }

    public NavigationEventDispatcher getBackCallbacks() {
        return getOnBackPressedDispatcher().getCallbacks();
    }

    @Override
    public Lifecycle getLifecycle() {
        return getLifecycleRegistry();
    }

    @Override
    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return (OnBackPressedDispatcher) this.backPressedDispatcherLazy.getValue();
    }

    @Override
    public SavedStateRegistry getSavedStateRegistry() {
        return this.savedStateController.getStateHelper();
    }

    public final RefreshAction getBackCallback() {
        return (RefreshAction) this.backCallbackLazy.getValue();
    }

    @Override
    public void onBackPressed() {
        // Routes the back press to the callback's refresh instead of the Dialog default handling.
        getBackCallback().refresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // OnBackInvokedDispatcher only exists from API 33, so older versions skip the wiring.
        if (Build.VERSION.SDK_INT >= 33) {
            OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();
            OnBackInvokedDispatcher onBackInvokedDispatcher = getOnBackInvokedDispatcher();
            onBackPressedDispatcher.setOnBackInvokedDispatcher(onBackInvokedDispatcher);
        }
        // Saved state is restored before ON_CREATE is dispatched, so it is already in place when
        // observers see the created state.
        this.savedStateController.restoreState(savedInstanceState);
        getLifecycleRegistry().handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public Bundle onSaveInstanceState() {
        Bundle superState = super.onSaveInstanceState();
        // Saved-state entries are written into the same bundle that the superclass returned.
        this.savedStateController.saveState(superState);
        return superState;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Start is reported as ON_RESUME directly; no separate ON_START event is sent here.
        getLifecycleRegistry().handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onStop() {
        // ON_DESTROY is sent before the registry is dropped. The next getLifecycleRegistry call
        // creates a fresh registry with no observers, so anything observing the old one is not
        // carried into a later show.
        getLifecycleRegistry().handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        this.lifecycleRegistry = null;
        super.onStop();
    }

    @Override
    public void setContentView(View view) {
        initViewTreeOwners();
        super.setContentView(view);
    }

    /**
     * Gives views inside the dialog a way to find this dialog as their owner, via tags on the
     * decor view.
     */
    public void initViewTreeOwners() {
        ViewTagResolver.setLifecycleOwner(getWindow().getDecorView(), this);
        OnBackPressedViewTags.bindTag(getWindow().getDecorView(), this);
        ViewTags.bindTag(getWindow().getDecorView(), this);
        ViewTagKt.setViewTag(getWindow().getDecorView(), this);
    }

    @Override
    public void setContentView(int layoutResID) {
        initViewTreeOwners();
        super.setContentView(layoutResID);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        initViewTreeOwners();
        super.setContentView(view, params);
    }

    public LifecycleDialog(Context activity, int themeResId) {
        super(activity, themeResId);
        // The saved-state controller is created here, and the two lazies are only set up, not run,
        // so no callback or dispatcher exists until first use.
        this.savedStateController = LifecycleStateDelegate.companion.create(this);
        this.backCallbackLazy = LazyFactory.lazy(() -> backCallbackLazy$lambda$0(this));
        this.backPressedDispatcherLazy = LazyFactory.lazy(() -> backPressedDispatcherLazy$lambda$1(this));
    }
}
