/*
 * Schedules view transitions on a scene root. beginDelayedTransition and seekTransition skip roots
 * already in pendingViews or not yet laid out. Otherwise they mark the root pending, pause its
 * running transitions, capture start values and attach a TransitionListener. On the root's next
 * pre-draw, the listener detaches itself, records the transition in the per-thread running map,
 * captures end values, resumes the paused transitions and plays. If the root is detached first, it
 * instead resumes the paused transitions and ends the transition.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import androidx.transition.Transition;

public class TransitionUtils {
    /**
     * Roots with a transition scheduled but not yet started. An entry is removed by the pre-draw
     * or detach path, and while it is present the begin methods refuse a second transition for
     * that root.
     */
    public static ArrayList<ViewGroup> pendingViews = new ArrayList<>();
    public static Transition DEFAULT_TRANSITION = new DefaultTransition();
    /**
     * Per-thread map from each root to its running transitions. It is held weakly, so it can be
     * collected; getRunningTransitions then starts a fresh empty map.
     */
    public static ThreadLocal<WeakReference<ArrayMap<ViewGroup, ArrayList<Transition>>>> runningTransitions = new ThreadLocal<>();

    /**
     * One-shot listener: both callbacks that act remove it from the root, so it fires for at most
     * one pre-draw or detach.
     */
    public static class TransitionListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
        public Transition transition;
        public ViewGroup sceneRoot;

        public TransitionListener(Transition transition, ViewGroup viewGroup) {
            this.transition = transition;
            this.sceneRoot = viewGroup;
        }

        public final void removeListeners() {
            this.sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
            this.sceneRoot.removeOnAttachStateChangeListener(this);
        }

        @Override
        public void onViewAttachedToWindow(View view) {
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
            removeListeners();
            TransitionUtils.pendingViews.remove(this.sceneRoot);
            ArrayList<Transition> arrayList = TransitionUtils.getRunningTransitions().get(this.sceneRoot);
            if (arrayList != null && arrayList.size() > 0) {
                Iterator<Transition> it = arrayList.iterator();
                while (it.hasNext()) {
                    it.next().resume(this.sceneRoot);
                }
            }
            this.transition.end(true);
        }

        @Override
        public boolean onPreDraw() {
            ArrayList<Transition> arrayList = null;
            removeListeners();
            // When the root is no longer pending, the transition is not played and the frame still
            // draws.
            if (!TransitionUtils.pendingViews.remove(this.sceneRoot)) {
                return true;
            }
            final ArrayMap<ViewGroup, ArrayList<Transition>> runningTransitions = TransitionUtils.getRunningTransitions();
            ArrayList<Transition> arrayList2 = runningTransitions.get(this.sceneRoot);
            if (arrayList2 == null) {
                arrayList2 = new ArrayList<>();
                runningTransitions.put(this.sceneRoot, arrayList2);
            } else if (arrayList2.size() > 0) {
                // Snapshot of the transitions already running, taken before this one is added, so
                // that only those are resumed after end values are captured.
                arrayList = new ArrayList<>(arrayList2);
            }
            arrayList2.add(this.transition);
            // On end, the target leaves the root's running list and this listener removes
            // itself.
            this.transition.addListener(new NoOpTransitionListener() {
                @Override
                public void onTransitionEnd(Transition target) {
                    ArrayList<Transition> arrayList3 = runningTransitions.get(TransitionListener.this.sceneRoot);
                    arrayList3.remove(target);
                    target.removeListener(this);
                }
            });
            // The false argument captures end values after the layout change;
            // endExistingTransitions captured start values with true before it.
            this.transition.captureValues(this.sceneRoot, false);
            if (arrayList != null) {
                Iterator<Transition> it = arrayList.iterator();
                while (it.hasNext()) {
                    it.next().resume(this.sceneRoot);
                }
            }
            this.transition.playTransition(this.sceneRoot);
            return true;
        }
    }

    /**
     * Does nothing if either argument is null. Otherwise one listener watches both attach state
     * and pre-draw on the root.
     */
    public static void addListeners(ViewGroup viewGroup, Transition transition) {
        if (transition == null || viewGroup == null) {
            return;
        }
        TransitionListener transitionListener = new TransitionListener(transition, viewGroup);
        viewGroup.addOnAttachStateChangeListener(transitionListener);
        viewGroup.getViewTreeObserver().addOnPreDrawListener(transitionListener);
    }

    public static void beginDelayedTransition(ViewGroup viewGroup, Transition transition) {
        // If the root is already pending or not yet laid out, the call does nothing and the change
        // happens without animation.
        if (!pendingViews.contains(viewGroup) && viewGroup.isLaidOut()) {
            pendingViews.add(viewGroup);
            if (transition == null) {
                transition = DEFAULT_TRANSITION;
            }
            // A clone is scheduled, so the caller's transition object is not the instance that
            // plays.
            Transition transitionClone = transition.clone();
            endExistingTransitions(viewGroup, transitionClone);
            // The root's PendingTransitionEnd is cleared after endExistingTransitions has already
            // handed it its runIfCurrent call.
            PendingTransitionEnd.setPending(viewGroup, null);
            addListeners(viewGroup, transitionClone);
        }
    }

    public static TaskScheduler2 seekTransition(ViewGroup viewGroup, Transition transition) {
        // Needs API 34 or later. On older versions, or when the root is pending or not laid out,
        // the result is null.
        if (!pendingViews.contains(viewGroup) && viewGroup.isLaidOut() && Build.VERSION.SDK_INT >= 34) {
            if (transition.isSeekingSupported()) {
                pendingViews.add(viewGroup);
                Transition transitionClone = transition.clone();
                // The clone is wrapped in a TransitionSet2 so that it can supply the seek
                // controller returned to the caller.
                TransitionSet2 transitionSet2 = new TransitionSet2();
                transitionSet2.addTransition(transitionClone);
                endExistingTransitions(viewGroup, transitionSet2);
                PendingTransitionEnd.setPending(viewGroup, null);
                addListeners(viewGroup, transitionSet2);
                // Invalidating requests a new frame, so the pre-draw that starts the transition
                // happens even if nothing else changes.
                viewGroup.invalidate();
                return transitionSet2.createSeekController();
            }
            Preconditions.fail("The Transition must support seeking.");
        }
        return null;
    }

    public static void endExistingTransitions(ViewGroup viewGroup, Transition transition) {
        // Pauses every running transition on the root, captures start values into the new
        // transition if one is given, then runs the root's pending end through runIfCurrent.
        ArrayList<Transition> arrayList = getRunningTransitions().get(viewGroup);
        if (arrayList != null && arrayList.size() > 0) {
            Iterator<Transition> it = arrayList.iterator();
            while (it.hasNext()) {
                it.next().pause(viewGroup);
            }
        }
        if (transition != null) {
            transition.captureValues(viewGroup, true);
        }
        PendingTransitionEnd pending = PendingTransitionEnd.getPending(viewGroup);
        if (pending != null) {
            pending.runIfCurrent();
        }
    }

    public static ArrayMap<ViewGroup, ArrayList<Transition>> getRunningTransitions() {
        // An absent reference and a collected map are treated the same way: a new map is stored
        // for this thread and returned.
        WeakReference<ArrayMap<ViewGroup, ArrayList<Transition>>> weakReference = runningTransitions.get();
        ArrayMap<ViewGroup, ArrayList<Transition>> arrayMap = weakReference != null ? weakReference.get() : null;
        if (arrayMap == null) {
            ArrayMap<ViewGroup, ArrayList<Transition>> arrayMap2 = new ArrayMap<>();
            runningTransitions.set(new WeakReference<>(arrayMap2));
            return arrayMap2;
        }
        return arrayMap;
    }
}
