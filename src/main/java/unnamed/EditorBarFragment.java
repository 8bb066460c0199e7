/*
 * Hosts the editor's toolbar container and forwards most host callbacks (back key, window focus,
 * configuration and insets changes, touches) to presenters that are created lazily per class and
 * bound back to this fragment. onRestoreState must run first: it registers the fragment with the
 * editor's undo source, the activity's key dispatcher and configuration dispatcher, and enables
 * the PopupLayoutHelper presenter. Text-state changes reach menu listeners only after
 * attachListener has created the composite UndoMenu, which also starts observing the view model's
 * edition mode. The fragment also slides the container vertically with a short animation and
 * applies, persists and re-applies toolbar layouts through ToolbarActions.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class EditorBarFragment extends BaseEditorFragment
        implements FindingsController, UndoTextWatcher.UndoListener, KeyDispatcher.BackListener, ConfigurationListener, KeyboardStateListener {

    /**
     * Property metadata handed to the container delegate on every getContainer call; index 0
     * describes the container property.
     */
    public static final KProperty<Object>[] delegatedProperties = new KProperty[]{
            new PropertyReference1Impl(EditorBarFragment.class, "container", "getContainer()Landroid/widget/FrameLayout;", 0)
    };

    public final LazyView container;
    /**
     * Built on first getInterpolator call without locking, then reused by every animation.
     */
    public final kotlin.Lazy interpolator;
    /**
     * Reused buffer for getLocationOnScreen so getScreenY allocates nothing; index 0 receives X
     * and index 1 receives Y.
     */
    public final int[] location;

    /**
     * Creates one presenter per requested class on first get, each wired back to this fragment
     * through createPresenter.
     */
    public final LazyInstance<ComponentPresenter> presenterHolder;

    /**
     * Starts at ResourceIds.editorBarDefault and changes only through selectFinding.
     */
    public int currentPage;
    public View anchorView;
    /**
     * Stays null until attachListener runs; until then undo/redo updates and state resets are
     * dropped.
     */
    public UndoMenu compositeListener;

    /**
     * The running Y animation, or null when none is running; cancelAnimation always clears it.
     */
    public ValueAnimator animator;
    /**
     * Created by the first animated animateY call and reused by later animations.
     */
    public ValueAnimator.AnimatorUpdateListener updateListener;

    /**
     * Cached toolbar layout; filled from ToolbarActions.loadConfig on demand or set by
     * setFindingsListener.
     */
    public LayoutItem layoutItem;

    public EditorBarFragment() {
        this.container = ViewBinder2.bindDefault(this, ViewIds.container, null, 2, null);
        this.interpolator = LazyFactory.lazy(LazyThreadSafetyMode.NONE, EditorBarFragment::createInterpolator);
        this.presenterHolder = new LazyInstance<>(clazz -> createPresenter(this, clazz));
        this.currentPage = ResourceIds.editorBarDefault;
        this.location = new int[]{0, 0};
    }

    /**
     * The raw cast lets any class reach the factory; setComponent gives the new presenter a
     * reference back to this fragment.
     */
    public static ComponentPresenter createPresenter(EditorBarFragment fragment, Class<?> clazz) {
        ComponentPresenter component = ProcessorFactory.instance.create((Class) clazz);
        component.setComponent(fragment);
        return component;
    }

    /**
     * Every edition mode except REWARDED resets the composite listener if one exists; the Unit
     * return fits the Kotlin observer lambda.
     */
    public static Unit onStateChanged(EditorBarFragment fragment, EditionMode value) {
        switch (value) {
            case REWARDED:
                break;
            default:
                UndoMenu listener = fragment.compositeListener;
                if (listener != null) {
                    listener.onReset();
                }
        }
        return Unit.INSTANCE;
    }

    public static AccelerateInterpolator createInterpolator() {
        return new AccelerateInterpolator();
    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);

        // The editor view keeps room for the keyboard toolbar's row below the text.
        int defaultViewId = AppContext2.getInstance().getDimensionPixelSize(core.writer.R.dimen.keyboardToolbarHeight);
        this.getEditor().getViewOpt().setMode(defaultViewId);
        this.getEditor().getUndoOpt().register(this);
        // Registers this fragment as the back-key listener on the activity's key dispatcher.
        this.requireBaseActivity().getKeyDispatcher().register(this, 4L);
        this.requireBaseActivity().getConfigDispatcher().addItem(this);
        // The $default helper with mask 2 leaves its third argument at the callee's default.
        LazyInstance.setEnabled$default(this.presenterHolder, PopupLayoutHelper.class, null, 2, null);
    }

    @Override
    public void onDestroyed() {
        // Cancelling first removes the update listener, so no later frame moves the container
        // after destruction.
        super.onDestroyed();
        this.cancelAnimation();
        this.getEditor().getUndoOpt().unregister(this);
    }

    @Override
    public void onChanged(TextEditState change) {
        this.dispatchHistoryAction(ActionType.UNDO);
        this.dispatchHistoryAction(ActionType.REDO);
    }

    public void onNavigateHome() {
        this.presenterHolder.get().navigateToHome();
    }

    @Override
    public void selectFinding(int page) {
        this.currentPage = page;
    }

    @Override
    public void toggleFinding(int page) {
        this.presenterHolder.get().onIndexChanged(page);
    }

    @Override
    public boolean onBackPressed() {
        return this.presenterHolder.get().navigateToHome();
    }

    @Override
    public boolean hasFindings() {
        return this.presenterHolder.get().canGoBack();
    }

    @Override
    public void onInsetsChanged(ViewState request) {
        this.presenterHolder.get().updateOrientation(request);
    }

    /**
     * Forwards only actions whose isHistory is true, and only once a composite listener exists.
     */
    public void dispatchHistoryAction(ActionType action) {
        if (action.isHistory()) {
            UndoMenu compositeListener = this.compositeListener;
            if (compositeListener != null) {
                compositeListener.onUpdate(action);
            }
        }
    }

    /**
     * The composite listener is created on the first call only, and observeState is called only
     * then.
     */
    public final void attachListener(ListenerCallbacks listener) {
        boolean firstListener = false;
        if (this.compositeListener == null) {
            firstListener = true;
            this.compositeListener = new UndoMenu();
        }
        UndoMenu compositeListener = this.compositeListener;
        if (compositeListener != null) {
            compositeListener.addListener(listener);
        }
        // compositeListener is never set back to null, so the view-model observer is registered at
        // most once per fragment.
        if (firstListener) {
            this.observeState();
        }
    }

    @Override
    public void clearFindings() {
        // Opens the layout picker with the cached layout, loading the saved one first if none is
        // cached.
        LayoutItem session = this.getOrCreateSession();
        LayoutPickerDialog.companion.newInstance(session).showInActivity(this.getActivity());
    }

    @Override
    public void setFindingsListener(LayoutItem layout) {
        if (layout == null) {
            ToolbarActions.INSTANCE.saveConfig(null);
            ResourceToaster.showToast$default(AppContext2.getContext(), StringIds.layoutReset, null, 0, 6, null);
            this.layoutItem = ToolbarActions.INSTANCE.loadConfig();
        } else {
            ToolbarActions.INSTANCE.saveConfig(layout);
            ResourceToaster.showToast$default(AppContext2.getContext(), StringIds.layoutApplied, null, 0, 6, null);
            this.layoutItem = layout;
        }
        // After 200 ms onLayoutApplied refocuses the content, once it confirms the activity is
        // still alive.
        this.getContainer().postDelayed(() -> onLayoutApplied(this), 200L);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        this.presenterHolder.get().onConfigChanged(newConfig);
    }

    public final void setAnchorView(View anchor) {
        this.anchorView = anchor;
    }

    /**
     * Writes visibility only when it differs from the wanted state. For example, visible false on
     * a VISIBLE anchor sets INVISIBLE, while visible true on a GONE anchor leaves it GONE, because
     * only INVISIBLE counts as hidden here.
     */
    public final void setAnchorVisible(boolean visible) {
        View anchor = this.anchorView;
        if (anchor != null) {
            boolean invisible = anchor.getVisibility() == View.INVISIBLE;
            if (invisible != (!visible)) {
                anchor.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    /**
     * The presenter gets first chance; ToolbarActions.performAction runs only when the presenter
     * does not intercept the touch.
     */
    public final void handleAction(View anchor, ActionType action) {
        if (!this.presenterHolder.get().onInterceptTouch(anchor, action)) {
            ToolbarActions.INSTANCE.performAction(this, anchor, action);
        }
    }

    /**
     * Short-circuits: performLongClick runs only when the presenter's onDispatchTouch returns
     * false.
     */
    public final boolean onTouchAction(View anchor, ActionType action) {
        return this.presenterHolder.get().onDispatchTouch(anchor, action)
                || ToolbarActions.INSTANCE.performLongClick(this, anchor, action);
    }

    public final void observeState() {
        // The observer is bound to this fragment's lifecycle and receives the view model's
        // edition-mode state.
        LiveDataBinder.observe(ViewModels.obtainViewModel(this).getState(), this, state -> onStateChanged(this, state));
    }

    public void onWindowFocus(boolean hasWindowFocus) {
        // Only gaining focus sends the presenter home; losing focus does nothing.
        if (hasWindowFocus) {
            this.presenterHolder.get().navigateToHome();
        }
    }

    public void onCompleted() {
        this.presenterHolder.get().onHidden();
    }

    public void detachPresenter() {
        this.presenterHolder.get().onInit();
    }

    /**
     * Any running animation is cancelled first. With animate true and from 0, to 120, the
     * container is placed at 0 and slid to 120 over 100 ms with acceleration; when animate is
     * false or from equals to, it jumps straight to the target.
     */
    public final void animateY(float from, float to, boolean animate) {
        this.cancelAnimation();
        if (animate && from != to) {
            ValueAnimator.AnimatorUpdateListener listener = this.updateListener;
            if (listener == null) {
                listener = new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        View container = EditorBarFragment.this.getContainer();
                        Object animatedValue = animation.getAnimatedValue();
                        // Only Float values move the container; any other animated value is
                        // ignored.
                        if (animatedValue instanceof Float) {
                            container.setY((Float) animatedValue);
                        }
                    }
                };
                updateListener = listener;
            }
            // Placing the container at the start value first keeps the first frame from jumping
            // from a stale position.
            this.getContainer().setY(from);
            ValueAnimator animator = ValueAnimator.ofFloat(from, to);
            this.animator = animator;
            ValueAnimator valueAnimator = animator;
            valueAnimator.setDuration(100L);
            valueAnimator.setInterpolator(this.getInterpolator());
            valueAnimator.addUpdateListener(listener);
            valueAnimator.start();
        } else {
            this.getContainer().setY(to);
        }
    }

    /**
     * Listeners are removed before cancel, so the cancel triggers no end or cancel callbacks and
     * no further Y updates. Calling it with no animation is a no-op.
     */
    public final void cancelAnimation() {
        Animator animator = this.animator;
        if (animator != null) {
            animator.removeAllListeners();
        }
        ValueAnimator animator2 = this.animator;
        if (animator2 != null) {
            animator2.removeAllUpdateListeners();
        }
        ValueAnimator animator3 = this.animator;
        if (animator3 != null) {
            animator3.cancel();
        }
        this.animator = null;
    }

    public final int getScreenY() {
        // Reflects the container's current on-screen position, so the value depends on layout
        // having happened.
        this.getContainer().getLocationOnScreen(this.location);
        return this.location[1];
    }

    public final FrameLayout getContainer() {
        return (FrameLayout) this.container.getValue(this, delegatedProperties[0]);
    }

    public final AccelerateInterpolator getInterpolator() {
        return (AccelerateInterpolator) this.interpolator.getValue();
    }

    public final int getCurrentPage() {
        return this.currentPage;
    }

    /**
     * A null result from loadConfig is not cached, so the next call asks again.
     */
    public final LayoutItem getOrCreateSession() {
        LayoutItem session = this.layoutItem;
        if (session == null) {
            session = ToolbarActions.INSTANCE.loadConfig();
            this.layoutItem = session;
        }
        return session;
    }

    // Uses the default animate = true when bit 4 of the mask is set.
    public static void animateY$default(EditorBarFragment fragment, float from, float to, boolean animate, int mask, Object marker) {
        // With mask 4 the fragment animates even when animate is false; with mask 0 the argument
        // is used as given.
        fragment.animateY(from, to, (mask & 4) != 0 ? true : animate);
    }

    public static void onLayoutApplied(EditorBarFragment fragment) {
        Activity activity = fragment.getEditorActivityOrNull();
        // The delayed post can run after the activity is gone or finishing; in that case nothing
        // is focused or shown.
        if (activity != null && !activity.isFinishing()) {
            fragment.getEditor().getCursorOpt().focusContent();
            Showable.show$default(fragment.events().requireComponent(Showable.class), false, 1, null);
        }
    }
}
