/*
 * Coordinates a draggable sheet whose anchor view sits inside a parent ViewGroup. Visibility,
 * inset, offset and position events are forwarded to a controller taken from a lazily built
 * LazyInstance. That instance starts with DefaultSheetController and builds controllers per class
 * through instantiateController. Dragging needs an anchor and a drag helper (isReady), the anchor
 * being a direct child of parentView, and a sheet callback (canDrag). computeDragBounds then fills
 * the one lazily created RectF and hands it to the drag helper's settings, and computeFraction
 * measures the anchor's vertical position inside it. startAnimation drives the controller's
 * onScroll for one second and keeps only a weak reference to its animator.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.lang.ref.WeakReference;
import java.util.Objects;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DragSheetBehavior extends BaseBehavior implements Callbacks2 {
    public static final Companion Companion = new Companion(null);

    /**
     * Built with LazyThreadSafetyMode.NONE, so there is no locking; the first getController call
     * runs createPanelController once, and every access must stay on one thread.
     */
    public final Lazy controllerLazy;
    public final ViewHolderFactory config;

    /**
     * Optional. When set, computeDragBounds uses it instead of computeBounds and returns null if
     * it reports false.
     */
    public BoundsAdjuster boundsCalculator;

    /**
     * Held weakly so the behavior does not keep an animator alive; cancelAnimation clears it and
     * sets it back to null.
     */
    public WeakReference<ValueAnimator> animatorRef;

    /**
     * Holds one listener, or a CompositeSheetListener once addListener has combined two or more.
     */
    public SheetListener listeners;

    /**
     * canDrag only succeeds when the anchor's parent is this exact ViewGroup.
     */
    public ViewGroup parentView;

    /**
     * Null until setAnchor; getAnchor throws while it is unset.
     */
    public View anchorView;

    /**
     * Null until setDragHelper; isReady checks it, and getDragHelper throws while it is unset.
     */
    public DragHelper dragHelper;

    /**
     * Receives settle ranges from onSettleRequested and supplies getProgress; canDrag requires it.
     */
    public ValueCallback sheetCallback;

    /**
     * Created on first getBounds call without locking; the same RectF is then filled in place by
     * computeDragBounds.
     */
    public final Lazy boundsLazy = LazyFactory.create(LazyThreadSafetyMode.NONE, DragSheetBehavior::createRect);

    public DragSheetBehavior(final ViewHolderFactory viewHolderFactory) {
        super();

        Objects.requireNonNull(viewHolderFactory);
        this.config = viewHolderFactory;
        // Controller creation is deferred until getController is first called, not done here.
        this.controllerLazy = LazyFactory.create(
                LazyThreadSafetyMode.NONE,
                () -> controllerFor(this)
        );
    }

    public final ValueCallback getSheetCallback() {
        return this.sheetCallback;
    }

    @Override
    public void onVisibilityChanged(final boolean newVisibility) {
        Callbacks2.super.onVisibilityChanged(newVisibility);
        this.getController().get().setEnabledState(newVisibility);
    }

    public final ViewHolderFactory getConfig() {
        return this.config;
    }

    public final void setParentView(final ViewGroup pagerBinding) {
        this.parentView = pagerBinding;
    }

    public final ViewGroup getParentView() {
        return this.parentView;
    }

    /**
     * Returns null when no callback is set and Unit.INSTANCE once the range was delivered, so
     * callers can tell the two cases apart.
     */
    public final Unit onSettleRequested(final float swipeProgress, final int previousPanelIndex, final float nextPanelIndex) {
        final ValueCallback callback = this.sheetCallback;
        if (callback == null) {
            return null;
        }

        callback.setRange(swipeProgress, previousPanelIndex, nextPanelIndex);
        return Unit.INSTANCE;
    }

    public final void setDragHelper(final DragHelper helper) {
        Objects.requireNonNull(helper);
        this.dragHelper = helper;
    }

    public final void setSheetCallback(final ValueCallback callback) {
        this.sheetCallback = callback;
    }

    public final SheetListener getListeners() {
        return this.listeners;
    }

    public final void setListeners(final SheetListener bottomSheetListener) {
        this.listeners = bottomSheetListener;
    }

    public final void resetController() {
        this.getController().get().initialize();
    }

    public final void setBoundsCalculator(final BoundsAdjuster boundsAdjuster) {
        this.boundsCalculator = boundsAdjuster;
    }

    public final LazyInstance<BaseDelegate> getController() {
        return (LazyInstance) this.controllerLazy.getValue();
    }

    public final void setAnchor(final View panel) {
        Objects.requireNonNull(panel);
        this.anchorView = panel;
    }

    public final void bindController(final ViewGroup binding, final ValueCallback callback) {
        Objects.requireNonNull(binding);
        Objects.requireNonNull(callback);
        BaseDelegate controller = this.getController().get();
        controller.attachTo(binding, callback);
    }

    /**
     * Gives where the anchor sits between the top of the bounds (0) and the lowest position its
     * full height fits (1). Example: bounds top 0 and height 1000, anchor y 300 and height 200,
     * gives 300 / 800 = 0.375. Zero-height bounds give null before any division happens.
     */
    public final Float computeFraction() {
        final RectF bounds = this.getBounds();
        final float height = bounds.height();
        if (height <= 0) {
            return null;
        }

        float fraction = (this.getAnchor().getY() - bounds.top) / (height - this.getAnchor().getHeight());
        // Snap values that overshoot 1 only by rounding
        if (1 < fraction && fraction < 1.0001f) {
            fraction = 1.0f;
        }

        // Anything outside 0..1 returns null, including the infinities and NaN that come from an
        // anchor as tall as the bounds.
        if (fraction < 0 || fraction > 1.0f || Float.isNaN(fraction)) {
            return null;
        }

        return fraction;
    }

    @Override
    public void onInsets(final float left, final float top, final float right, final float bottom) {
        Callbacks2.super.onInsets(left, top, right, bottom);
        // Only the right and bottom values reach the controller.
        this.getController().get().onSwipe(right, bottom);
    }

    @Override
    public void onViewOffsetChanged(final View appBarLayout, final int verticalOffset) {
        Objects.requireNonNull(appBarLayout);
        super.onViewOffsetChanged(appBarLayout, verticalOffset);
        this.getController().get().onItemSelected(verticalOffset);
    }

    @Override
    public void onViewPositionChanged(final View playerView, final int x, final int y) {
        Objects.requireNonNull(playerView);
        super.onViewPositionChanged(playerView, x, y);
        this.getController().get().onPageChanged(y);
    }

    @Override
    public void onStateChanged(final boolean state, final Boolean reason) {
        Callbacks2.super.onStateChanged(state, reason);
    }

    @Override
    public void onCleared() {
        Callbacks2.super.onCleared();
    }

    /**
     * The first listener is stored directly. The second wraps the first and itself in a new
     * CompositeSheetListener, and later ones are added to that composite. Returns this so calls
     * can be chained.
     */
    public final DragSheetBehavior addListener(final SheetListener bottomSheetListener) {
        Objects.requireNonNull(bottomSheetListener);
        final SheetListener existingListener = this.listeners;
        if (existingListener == null) {
            this.listeners = bottomSheetListener;
            return this;
        }

        if (existingListener instanceof CompositeSheetListener) {
            ((CompositeSheetListener) existingListener).add(bottomSheetListener);
            return this;
        }

        final CompositeSheetListener compositeListener = new CompositeSheetListener();
        compositeListener.add(existingListener);
        compositeListener.add(bottomSheetListener);
        this.listeners = compositeListener;
        return this;
    }

    public final DragHelper getDragHelper() {
        final DragHelper dragHelper = this.dragHelper;
        if (dragHelper != null) {
            return dragHelper;
        }

        // Throws, so the null return that follows is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("dragHelper");
        return null;
    }

    /**
     * Returns true only if an animator was still reachable through the weak reference. Either way
     * the reference is cleared afterwards.
     */
    public final boolean cancelAnimation() {
        // Look up the running animator, if any
        final WeakReference<ValueAnimator> animatorRef = this.animatorRef;
        final ValueAnimator animator = (animatorRef != null) ? animatorRef.get() : null;

        // Remove listeners and cancel the animator
        if (animator != null) {
            // Listeners are removed before cancel so that cancelling triggers no update, cancel or
            // end callbacks into the controller.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }

        // Clear the reference and set to null
        final WeakReference<ValueAnimator> ref = this.animatorRef;
        if (ref != null) {
            ref.clear();
        }

        this.animatorRef = null;

        // Return whether an animator was active
        return animator != null;
    }

    /**
     * Writes only top and bottom; left and right keep whatever values the RectF already held.
     * Example: a parent 1000 tall gives top 0 and bottom 1000. A zero height on either view
     * empties the rect, which makes computeFraction return null.
     */
    public final void computeBounds(final View anchorView, final ViewGroup parentView, final RectF outputRect) {
        final int childHeight = anchorView.getHeight();
        final int parentHeight = parentView.getHeight();
        if (childHeight <= 0 || parentHeight <= 0) {
            outputRect.set(0.0f, 0.0f, 0.0f, 0.0f);
            return;
        }

        outputRect.top = (float) 0;
        outputRect.bottom = parentHeight;
    }

    public final RectF getBounds() {
        return (RectF) this.boundsLazy.getValue();
    }

    /**
     * Returns null when canDrag fails, when the anchor's parent is not a ViewGroup, or when the
     * adjuster rejects the bounds. Otherwise it returns the same RectF that getBounds returns, so
     * holders of it see later refills.
     */
    public final RectF computeDragBounds() {
        if (!this.canDrag()) {
            return null;
        }

        final ViewParent parent = this.getAnchor().getParent();
        ViewGroup parentView;
        if (parent instanceof ViewGroup) {
            parentView = (ViewGroup) parent;
        } else {
            parentView = null;
        }

        if (parentView == null) {
            return null;
        }

        if (this.boundsCalculator != null) {
            final BoundsAdjuster adjuster = this.boundsCalculator;
            if (!adjuster.adjustBounds(this.getAnchor(), parentView, this.getBounds())) {
                return null;
            }
        } else {
            this.computeBounds(this.getAnchor(), parentView, this.getBounds());
        }

        this.getDragHelper().getSettings().setBounds(this.getBounds());
        return this.getBounds();
    }

    public final boolean canDrag() {
        if (!this.isReady()) {
            return false;
        }

        // If the anchor has no parent and parentView is null, areEqual is true; the following null
        // check rules that case out.
        return Intrinsics.areEqual(this.getAnchor().getParent(), this.parentView) && this.parentView != null && this.sheetCallback != null;
    }

    public final Float getProgress() {
        final ValueCallback sheetCallback = this.sheetCallback;
        return (sheetCallback != null) ? sheetCallback.getFloatValue() : null;
    }

    public final boolean isReady() {
        return this.anchorView != null && this.dragHelper != null;
    }


    public final View getAnchor() {
        final View anchorView = this.anchorView;
        if (anchorView != null) {
            return anchorView;
        }

        Intrinsics.throwUninitializedPropertyAccessException("anchor");
        return null;
    }


    /**
     * Cancels any earlier animator first, so only one ever updates the controller. The keyframes
     * 1, 1, 1, 0 are spread over three even intervals. The value holds at 1 for the first two
     * intervals and falls to 0 in the last one, over 1000 ms in total. The given value is passed
     * unchanged to onScroll on each frame.
     */
    public final void startAnimation(Object value) {
        this.cancelAnimation();


        final ValueAnimator animator = ValueAnimator.ofFloat(1, 1, 1, 0);
        animator.setDuration(1000);
        animator.addUpdateListener((final ValueAnimator object) -> dispatchAnimatedValue(this, value, object));

        animator.start();

        this.animatorRef = new WeakReference<>(animator);
    }

    /**
     * The factory turns a requested controller class into an instance through createController.
     * DefaultSheetController is then enabled with the remaining argument left at its default (mask
     * 2).
     */
    public final LazyInstance<BaseDelegate> createPanelController() {
        final LazyInstance<BaseDelegate> playerLifecycle = new LazyInstance<>(controllerClass -> createController(this, controllerClass));
        LazyInstance.setEnabled$default(playerLifecycle, DefaultSheetController.class, null, 2, null);
        return playerLifecycle;
    }

    public static LazyInstance<BaseDelegate> controllerFor(final DragSheetBehavior delegate) {
        return delegate.createPanelController();
    }

    public static RectF createRect() {
        return new RectF();
    }

    /**
     * ofFloat produces Float values. A null animated value raises a NullPointerException with a
     * Kotlin-style message instead of failing in the unboxing.
     */
    public static void dispatchAnimatedValue(final DragSheetBehavior delegate, final Object value, final ValueAnimator animator) {
        Objects.requireNonNull(animator);
        final Object animatedValue = animator.getAnimatedValue();
        if (animatedValue == null) {
            throw new NullPointerException("null cannot be cast to non-null type kotlin.Float");
        } else {
            final float scrollValue = (Float) animatedValue;
            final BaseDelegate controller = delegate.getController().get();
            controller.onScroll(value, scrollValue);
        }
    }

    public static BaseDelegate createController(final DragSheetBehavior delegate, final Class param2Class) {
        Objects.requireNonNull(param2Class);
        return instantiateController(delegate, param2Class);
    }

    /**
     * Supports only four controller classes; any other class goes to StateErrors.fail. Each new
     * controller gets this behavior as its presenter.
     */
    public static final BaseDelegate instantiateController(final DragSheetBehavior delegate, final Class<? extends BaseDelegate> controllerClass) {
        BaseDelegate controller;
        if (Intrinsics.areEqual(controllerClass, DefaultSheetController.class)) {
            controller = new DefaultSheetController();
        } else if (Intrinsics.areEqual(controllerClass, SwipeTracker.class)) {
            controller = new SwipeTracker();
        } else if (Intrinsics.areEqual(controllerClass, HiddenState.class)) {
            controller = new HiddenState();
        } else {
            if (!Intrinsics.areEqual(controllerClass, FadeAnimation.class)) {
                StateErrors.fail("Invalid");
                return null;
            }

            controller = new FadeAnimation();
        }

        controller.setPresenter(delegate);
        return controller;
    }

    /**
     * Has no members; the marker constructor just calls the plain one.
     */
    public static final class Companion {
        public Companion(final DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

    }

}
