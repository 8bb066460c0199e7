/*
 * Ties a view's animations to the scrolling of a RecyclerView. attachTo registers a lazily built
 * ScrollStateListener. onScroll asks the Trigger whether the deltas call for show or hide; those
 * methods cancel the opposite animation, notify the Listener and start an Animator animation whose
 * end action clears its field and reports the new state. One of fadeTrigger, scaleTrigger or
 * slideTrigger must run first: each installs one object as both Trigger and Animator, and
 * getTrigger and getAnimator throw while either is unset.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Moves a bar out of sight as its list scrolls down and back as it scrolls up or stops at an edge.
 * In this class's names show() moves the view out of sight (when the trigger's shouldShow holds,
 * the listener hearing onRequest(true)) and hide() brings it back, which only an enabled trigger
 * does.
 */
@SuppressWarnings("StaticMethodOnlyUsedInOneClass")
public final class TouchTrigger {

  public final View view;
  public final Lazy helperLazy;
  public Trigger trigger;
  public Listener listener;
  public Animator animator;
  public ViewPropertyAnimator enterAnimator;
  public ViewPropertyAnimator exitAnimator;
  public final Lazy ownerLazy;
  /**
   * Starts true; while it is false, onScroll and hide do nothing.
   */
  public boolean enabled;
  /**
   * Both delays start at -1, so animations keep their own durations until setShowDelay supplies a
   * positive value.
   */
  public long showDelay;
  public long hideDelay;

  public static void showEnd(
      TouchTrigger touchTrigger) {
    touchTrigger.onShowEnd();
  }

  public static void hideEnd(
      TouchTrigger touchTrigger) {
    touchTrigger.onHideEnd();
  }

  public final Trigger getTrigger() {
    if (trigger == null) {
      Intrinsics.throwIllegalState("Trigger is null while get method was called");
    }
    return trigger;
  }

  public final Animator getAnimator() {
    if (animator == null) {
      Intrinsics.throwIllegalState("Animator is null while get method was called");
    }
    return animator;
  }

  public final View getView() {
    return this.view;
  }

  public final TouchTrigger setListener(Listener listener) {
    this.listener = listener;
    return this;
  }

  public final TouchTrigger attachTo(RecyclerView recyclerView) {
    recyclerView.addOnScrollListener(getHelper());
    return this;
  }

  public final TouchTrigger setEnabled(boolean value) {
    setEnabledQuiet(value);
    return this;
  }

  /**
   * Brings the view back to its place (hide's animation, as the class names them).
   */
  public final void startHideAnimation() {
    Animator localAnimator = getAnimator();
    ViewPropertyAnimator builder = localAnimator.createShowAnimator(getView());
    exitAnimator = builder;
    // When the animation ends, onShowEnd runs: it clears exitAnimator and reports false.
    builder.withEndAction(() -> TouchTrigger.showEnd(this));
    if (hideDelay > 0) {
      builder.setDuration(hideDelay);
    }
    builder.start();
  }

  /**
   * Moves the view out of sight (show's animation, as the class names them).
   */
  public final void startShowAnimation() {
    Animator localAnimator = getAnimator();
    ViewPropertyAnimator builder = localAnimator.createHideAnimator(getView());
    enterAnimator = builder;
    // When the animation ends, onHideEnd runs: it clears enterAnimator and reports true.
    builder.withEndAction(() -> TouchTrigger.hideEnd(this));
    if (showDelay > 0) {
      builder.setDuration(showDelay);
    }
    builder.start();
  }

  /**
   * Installs a new EdgeSnapHelper as both trigger and animator, replacing any earlier pair, and
   * returns it for further setup; scaleTrigger and slideTrigger do the same with their own types.
   */
  public final EdgeSnapHelper fadeTrigger(boolean handleUI) {
    EdgeSnapHelper localFadeTrigger = new EdgeSnapHelper(this, handleUI);
    trigger = localFadeTrigger;
    animator = localFadeTrigger;
    return localFadeTrigger;
  }

  public final StickyOffsetAnimator scaleTrigger(boolean handleUI) {
    StickyOffsetAnimator localScaleTrigger = new StickyOffsetAnimator(this, handleUI);
    trigger = localScaleTrigger;
    animator = localScaleTrigger;
    return localScaleTrigger;
  }

  public final ScaleFadeTransition slideTrigger() {
    ScaleFadeTransition localSlideTrigger = new ScaleFadeTransition(this);
    trigger = localSlideTrigger;
    animator = localSlideTrigger;
    return localSlideTrigger;
  }

  public static ScrollDispatcher createScroller(TouchTrigger touchTrigger) {
    return new ScrollDispatcher(touchTrigger);
  }

  public final ScrollStateListener getHelper() {
    return (ScrollStateListener) helperLazy.getValue();
  }

  public static ScrollStateListener createHelper(TouchTrigger touchTrigger) {
    return new ScrollStateListener(new ForwardingProgressListener(touchTrigger));
  }

  /**
   * Runs when startShowAnimation's animation ends, so the listener hears true once the view is out
   * of sight.
   */
  public final void onHideEnd() {
    enterAnimator = null;
    Listener localListener = listener;
    if (localListener != null) {
      localListener.onStateChanged(true);
    }
  }

  public final void onShowEnd() {
    exitAnimator = null;
    Listener localListener = listener;
    if (localListener != null) {
      localListener.onStateChanged(false);
    }
  }

  public final void hide() {
    if (enabled) {
      Trigger localTrigger = trigger;
      if (localTrigger != null && localTrigger.isReady()) {
        ViewPropertyAnimator localEnterAnimator = enterAnimator;
        // ViewPropertyAnimator.cancel does not run the end action, so the field is cleared here
        // rather than in onHideEnd.
        if (localEnterAnimator != null) {
          localEnterAnimator.cancel();
        }
        enterAnimator = null;
        // A return animation that is already running is left alone, and the listener is not
        // notified again.
        if (exitAnimator == null) {
          Listener localListener = listener;
          if (localListener != null) {
            localListener.onRequest(false);
          }
          startHideAnimation();
        }
      }
    }
  }

  /**
   * Unlike hide, this does not check enabled; onScroll applies that check before calling it.
   */
  public final void show() {
    Trigger localTrigger = trigger;
    if (localTrigger != null && localTrigger.isReady()) {
      ViewPropertyAnimator localExitAnimator = exitAnimator;
      if (localExitAnimator != null) {
        localExitAnimator.cancel();
      }
      exitAnimator = null;
      if (enterAnimator == null) {
        Listener localListener = listener;
        if (localListener != null) {
          localListener.onRequest(true);
        }
        startShowAnimation();
      }
    }
  }

  public final void onScroll(int dx, int dy) {
    // Scroll events are ignored while the view's height is 0, as it is before layout.
    if (enabled && view.getHeight() != 0) {
      // shouldShow is asked first, so it wins when both would be true.
      if (getTrigger().shouldShow(dx, dy)) {
        show();
      } else if (getTrigger().shouldHide(dx, dy)) {
        hide();
      }
    }
  }

  /**
   * Gives both directions one value, passed straight to ViewPropertyAnimator.setDuration, which
   * takes milliseconds; zero or a negative value leaves the durations as built.
   */
  public final TouchTrigger setShowDelay(long seconds) {
    showDelay = seconds;
    hideDelay = seconds;
    return this;
  }

  /**
   * Only sets the flag; an animation that is already running is not cancelled.
   */
  public final void setEnabledQuiet(boolean value) {
    enabled = value;
  }

  public TouchTrigger(
      View view) {
    this.view = view;
    // Both lazies use LazyThreadSafetyMode.NONE, so their first read must come from a single
    // thread; the helper wraps this object in a ForwardingProgressListener.
    helperLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> TouchTrigger.createHelper(TouchTrigger.this));
    ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> TouchTrigger.createScroller(TouchTrigger.this));
    enabled = true;
    showDelay = -1L;
    hideDelay = -1L;
  }

  /**
   * isReady gates both show and hide; shouldShow and shouldHide receive the raw scroll deltas from
   * onScroll.
   */
  public interface Trigger {

    boolean isReady();

    boolean shouldShow(int deltaX, int deltaY);

    boolean shouldHide(int deltaX, int deltaY);

  }

  /**
   * onRequest arrives before an animation starts and onStateChanged after it ends; true goes with
   * show and its animation.
   */
  public interface Listener {

    void onStateChanged(boolean isShown);

    void onRequest(boolean show);
  }

  /**
   * The calls cross: startShowAnimation builds from createHideAnimator, and startHideAnimation
   * builds from createShowAnimator.
   */
  public abstract static class Animator {

    public abstract ViewPropertyAnimator createShowAnimator(View view);

    public abstract ViewPropertyAnimator createHideAnimator(View view);

  }
}
