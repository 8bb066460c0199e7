/*
 * Runs an editor bar fragment that forwards back presses, configuration and inset changes, shown
 * and hidden callbacks and button clicks to a presenter component built lazily by class, with
 * DefaultPanel enabled in onCreate. It also owns an UndoMenu created with the first undo listener.
 * Creating that menu starts observing the view-model state, and text changes push undo and redo
 * updates into it. Choosing a layout stores it in ComponentRegistry2, shows a toast and, 200 ms
 * later, returns focus to the content. animateY moves the container vertically and keeps at most
 * one animator, cancelling it before a new one starts or on destroy.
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
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;
import core.writer.R;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class UndoBarFragment extends EditorFragment2 implements Toggleable, KeyDispatcher.BackListener, Refreshable, ToggleListener, ConfigurationListener, UndoTextWatcher.UndoListener, Action2, KeyboardStateListener {

    // Metadata of the delegated "container" view property.
    public static final KProperty<Object>[] delegates = new KProperty[]{new PropertyReference1Impl(UndoBarFragment.class, "container", "getContainer()Landroid/widget/FrameLayout;", 0)};

    /**
     * Binds the container view lazily. Read it through getContainer, which passes the matching
     * entry from delegates.
     */
    public final LazyView containerProperty = ViewBinder2.bindDefault(this, ViewIds.container, null, 2, null);

    /**
     * Builds components on demand and hands each requested class to createComponent.
     */
    public final LazyInstance<ComponentFragment> presenter;

    public UndoMenu menu;
    /**
     * Current layout. It stays null until setListener stores one or getState2 caches the registry
     * default.
     */
    public LayoutItem state;
    public int selectedIndex;
    public View view;
    public final Lazy interpolator;
    public ValueAnimator.AnimatorUpdateListener updateListener;
    public ValueAnimator animator;
    /**
     * Reusable buffer for getLocationOnScreen in getViewY, so reading the position allocates
     * nothing.
     */
    public final int[] location;

    public UndoBarFragment() {
        this.presenter = new LazyInstance<>(type -> createComponent(this, type));
        this.selectedIndex = ResourceIds.editorBarDefault;
        Function0 thunk = UndoBarFragment::createInterpolator;
        // NONE mode does no locking, so the interpolator must be read from a single thread.
        interpolator = LazyKt.lazy(LazyThreadSafetyMode.NONE, thunk);
        location = new int[]{0, 0};
    }

    // Creates the component for the given type and attaches it to this fragment.
    public static ComponentFragment createComponent(UndoBarFragment fragment, Class type) {
        // Calling getClass on a null type throws NullPointerException before any instance is made.
        type.getClass();
        ComponentFragment component = (ComponentFragment) ReflectUtils.newInstanceOrNull(type);
        // Links the new component back to this fragment before returning it.
        component.setComp(fragment);
        return component;
    }

    /**
     * Every state other than REWARDED resets the undo menu; with no menu yet, nothing happens.
     * Returns Unit as the observer lambda's result.
     */
    public static Unit onAdStateChanged(UndoBarFragment fragment, EditionMode state) {
        state.getClass();
        if (state != EditionMode.REWARDED) {
            UndoMenu menu = fragment.menu;
            if (menu != null) {
                menu.onReset();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Creates the menu on first use and calls observeState only on that call, so later listeners
     * added to the same menu register no extra observer.
     */
    public final void addUndoListener(ListenerCallbacks listener) {
        listener.getClass();
        UndoMenu menu = this.menu;
        boolean created = false;
        if (menu == null) {
            UndoMenu newMenu = new UndoMenu();
            this.menu = newMenu;
            menu = newMenu;
            created = true;
        }
        menu.addListener(listener);
        if (created) {
            this.observeState();
        }
    }

    public final void setView(View view) {
        this.view = view;
    }

    public final void setShown(boolean shown) {
        View currentView = this.view;
        if (currentView != null) {
            // INVISIBLE keeps the layout space when hiding. setVisibility runs only
            // when the wanted state differs, and a GONE view counts as shown and stays GONE.
            boolean visibilityFlag = currentView.getVisibility() == View.INVISIBLE;
            if (visibilityFlag != !shown) {
                currentView.setVisibility(!shown ? View.INVISIBLE : View.VISIBLE);
            }
        }
    }

    public final void observeState() {
        Navigator viewModel = ViewModels.obtainViewModel(this);
        viewModel.getState().observe(this, state -> onAdStateChanged(this, state));
    }

    public void releaseResources() {
        this.presenter.get().onHidden();
    }

    public void onCommand(ActionType item) {
        item.getClass();
        // Only history actions reach the menu, and only once a menu exists.
        if (item.isHistory()) {
            UndoMenu menu = this.menu;
            if (menu != null) {
                menu.onUpdate(item);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The editor view keeps room for the keyboard toolbar's row below the text.
        int defaultReturn = AppContext2.getInstance().getDimensionPixelSize(R.dimen.keyboardToolbarHeight);
        getEvents().getViewOpt().setMode(defaultReturn);
        getEvents().getUndoOpt().register(this);
        this.requireEditorActivity().getKeyDispatcher().register(this, 4L);
        this.requireEditorActivity().getConfigDispatcher().addItem(this);
        LazyInstance.setEnabled$default(this.presenter, DefaultPanel.class, null, 2, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The animation is cancelled first, so its update listener stops moving the container once
        // the fragment is destroyed.
        this.cancelAnimation();
        getEvents().getUndoOpt().unregister(this);
    }

    @Override
    public void onChanged(TextEditState changedIndices) {
        changedIndices.getClass();
        // Any text change may alter whether undo and redo apply, so both items are sent to the
        // menu.
        this.onCommand(ActionType.UNDO);
        this.onCommand(ActionType.REDO);
    }

    @Override
    public void refresh() {
        this.presenter.get().showDefaultPanel();
    }

    @Override
    public void setIndex(int position) {
        this.selectedIndex = position;
    }

    @Override
    public boolean onBackPressed() {
        return this.presenter.get().showDefaultPanel();
    }

    @Override
    public void setPosition(int position) {
        this.presenter.get().onModeChanged(position);
    }

    @Override
    public boolean isVisible() {
        return this.presenter.get().handleBack();
    }

    @Override
    public void onInsetsChanged(ViewState viewState) {
        viewState.getClass();
        this.presenter.get().updateStatusInsets(viewState);
    }

    @Override
    public void reset() {
        LayoutItem layout = this.getState2();
        // getState2 supplies the registry default when nothing has been chosen, so the picker
        // always receives a layout.
        LayoutPickerDialog.companion.newInstance(layout).showInActivity(this.getActivity());
    }

    @Override
    public void setListener(LayoutItem value) {
        LayoutItem layout;
        // A null value means reset: the saved layout is cleared, a reset toast is shown and the
        // registry default becomes the state. Otherwise the value is saved and an applied toast is
        // shown.
        if (value == null) {
            ComponentRegistry2 registry = ComponentRegistry2.INSTANCE;
            registry.setLayout(null);
            ResourceToaster.showToast$default(AppContext2.getContext(), StringIds.layoutReset, null, 0, 6, null);
            layout = registry.getDefault();
        } else {
            layout = value;
            ComponentRegistry2.INSTANCE.setLayout(value);
            ResourceToaster.showToast$default(AppContext2.getContext(), StringIds.layoutApplied, null, 0, 6, null);
        }

        this.state = layout;
        // Dismissal runs 200 ms later on the container's queue. dismissIfAlive checks the activity
        // again because it may be finishing by then.
        this.getContainer().postDelayed(() -> UndoBarFragment.dismissIfAlive(this), 200L);
    }

    public static void dismissIfAlive(UndoBarFragment fragment) {
        Activity activity = fragment.getEditorOrNull();
        // Does nothing when the editor activity is gone or finishing. Otherwise it focuses the
        // content and calls show on the Showable component.
        if (activity != null && !activity.isFinishing()) {
            fragment.getEvents().getCursorOpt().focusContent();
            Showable.show$default(fragment.events().requireComponent(Showable.class), false, 1, null);
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        newConfig.getClass();
        this.presenter.get().onConfigChanged(newConfig);
    }

    public final void animateY(float fromY, float toY, boolean animate) {
        this.cancelAnimation();
        // Animates only when asked to and when the positions differ. Otherwise the container jumps
        // straight to toY and no animator is kept.
        if (animate && fromY != toY) {
            // The update listener is made once and reused by later animations. It moves the
            // container only when the animated value is a Float.
            ValueAnimator.AnimatorUpdateListener listener = this.updateListener;
            if (listener == null) {
                listener = new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        animation.getClass();
                        View container = UndoBarFragment.this.getContainer();
                        Object animatedValue = animation.getAnimatedValue();
                        Float y;
                        if (animatedValue instanceof Float) {
                            y = (Float) animatedValue;
                        } else {
                            y = null;
                        }
                        if (y != null) {
                            container.setY(y);
                        }
                    }
                };
                updateListener = listener;
            }

            // Placing the container at fromY before starting avoids a jump when it sat somewhere
            // else.
            getContainer().setY(fromY);
            ValueAnimator newValue = ValueAnimator.ofFloat(fromY, toY);
            this.animator = newValue;
            // Runs for 100 ms with the lazily created AccelerateInterpolator.
            newValue.setDuration(100L);
            newValue.setInterpolator(this.getInterpolator());
            newValue.addUpdateListener(listener);
            newValue.start();
        } else {
            getContainer().setY(toY);
        }
    }

    /**
     * Removes listeners before cancel, so cancelling fires no end or cancel callbacks on them. The
     * field is then cleared so the next animateY starts with no animator.
     */
    public final void cancelAnimation() {
        Animator current = this.animator;
        if (current != null) {
            current.removeAllListeners();
        }

        ValueAnimator updating = this.animator;
        if (updating != null) {
            updating.removeAllUpdateListeners();
        }

        ValueAnimator running = this.animator;
        if (running != null) {
            running.cancel();
        }

        this.animator = null;
    }

    /**
     * Bit 4 of mask marks animate as omitted, so it defaults to true.
     */
    public static void animateY$default(UndoBarFragment fragment, float fromY, float toY, boolean animate, int mask, Object unused) {
        if ((mask & 4) != 0) {
            animate = true;
        }

        fragment.animateY(fromY, toY, animate);
    }

    @Override
    public void onToggled(boolean state) {
        if (state) {
            this.presenter.get().showDefaultPanel();
        }
    }

    public final int getViewY() {
        // Fills the shared location array with the container's screen x and y and returns y, the
        // second element.
        this.getContainer().getLocationOnScreen(this.location);
        return this.location[1];
    }

    public final FrameLayout getContainer() {
        return (FrameLayout) this.containerProperty.getValue(this, delegates[0]);
    }

    public static AccelerateInterpolator createInterpolator() {
        return new AccelerateInterpolator();
    }

    public final AccelerateInterpolator getInterpolator() {
        return (AccelerateInterpolator) this.interpolator.getValue();
    }

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    @Override
    public void run() {
        this.presenter.get().onShown();
    }

    /**
     * With no layout chosen yet, the registry default (the saved layout, else the default one) is
     * cached, so later calls return the same object.
     */
    public final LayoutItem getState2() {
        LayoutItem current = this.state;
        if (current == null) {
            current = ComponentRegistry2.INSTANCE.getDefault();
            this.state = current;
        }

        return current;
    }

    public final void handleAction(View view, ActionType buttonId) {
        view.getClass();
        buttonId.getClass();
        // The presenter gets the click first; the registry dispatches it only when the presenter
        // returns false.
        if (!this.presenter.get().onItemClick(view, buttonId)) {
            ComponentRegistry2.INSTANCE.dispatch(this, view, buttonId);
        }
    }

    public final boolean tryHandleAction(View view, ActionType buttonId) {
        view.getClass();
        buttonId.getClass();
        // The registry is tried only if the presenter's long click returns false. The result says
        // whether either one handled it.
        return this.presenter.get().onItemLongClick(view, buttonId) || ComponentRegistry2.INSTANCE.tryDispatch(this, view, buttonId);
    }
}
