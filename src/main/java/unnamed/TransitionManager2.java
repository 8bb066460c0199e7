/*
 * Starts view transitions on a scene root in two phases. A request marks the root as in progress,
 * forces the root's running transitions to end and registers a listener; at the next pre-draw that
 * listener records the transition in a per-thread map of running transitions and plays it. The
 * static in-progress list blocks a second request for the same root until the first has been
 * played or the root is detached.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import androidx.transition.Transition;

public class TransitionManager2 {
   public static Transition DEFAULT_TRANSITION = new AutoTransition2();
   /**
    * One map per thread, weakly referenced; getRunningTransitions recreates it whenever the thread
    * has none or the map has been garbage collected.
    */
   public static ThreadLocal<WeakReference<ArrayMap2<ViewGroup, ArrayList<Transition>>>> runningTransitionsRef = new ThreadLocal<WeakReference<ArrayMap2<ViewGroup, ArrayList<Transition>>>>();
   /**
    * Holds the roots between a request and its pre-draw, and is shared by all threads, unlike the
    * running map.
    */
   public static ArrayList<ViewGroup> sceneRootsInProgress = new ArrayList<ViewGroup>();

   public static ArrayMap2<ViewGroup, ArrayList<Transition>> getRunningTransitions() {
      WeakReference<ArrayMap2<ViewGroup, ArrayList<Transition>>> runningTransitions = runningTransitionsRef.get();
      if (runningTransitions != null) {
         ArrayMap2<ViewGroup, ArrayList<Transition>> transitions = runningTransitions.get();
         if (transitions != null) {
            return transitions;
         }
      }

      ArrayMap2<ViewGroup, ArrayList<Transition>> transitions = new ArrayMap2<ViewGroup, ArrayList<Transition>>();
      runningTransitions = new WeakReference<ArrayMap2<ViewGroup, ArrayList<Transition>>>(transitions);
      runningTransitionsRef.set(runningTransitions);
      return transitions;
   }

   public static TransitionSeeker createSeekController(ViewGroup sceneRoot, Transition transition) {
      // Returns null with no side effects when a request for this root is already pending, the
      // root has not been laid out, or the API level is below 34.
      if (!sceneRootsInProgress.contains(sceneRoot) && sceneRoot.isLaidOut() && Build.VERSION.SDK_INT >= 34) {
         if (transition.supportsSeeking()) {
            sceneRootsInProgress.add(sceneRoot);
            // The caller's transition is cloned into a new SeekTransition, and that SeekTransition
            // is what gets registered and played.
            Transition transitionClone = transition.clone();
            SeekTransition seekController = new SeekTransition();
            seekController.setTransition(transitionClone);
            endTransitions(sceneRoot, seekController);
            SceneRootHelper.setTag(sceneRoot, null);
            addPreDrawListener(sceneRoot, seekController);
            // Invalidating schedules a draw, so the pre-draw listener runs even if nothing else
            // changed.
            sceneRoot.invalidate();
            return seekController.build();
         } else {
            Preconditions2.fail("The Transition must support seeking.");
            return null;
         }
      } else {
         return null;
      }
   }

   public static void addPreDrawListener(ViewGroup sceneRoot, Transition transition) {
      if (transition != null && sceneRoot != null) {
         TransitionRootListener listener = new TransitionRootListener(transition, sceneRoot);
         // Pre-draw or detach, whichever comes first, removes both registrations, so the listener
         // acts only once.
         sceneRoot.addOnAttachStateChangeListener(listener);
         sceneRoot.getViewTreeObserver().addOnPreDrawListener(listener);
      }
   }

   public static void endTransitions(ViewGroup sceneRoot, Transition pendingTransition) {
      ArrayList<Transition> runningTransitionsList = (ArrayList)getRunningTransitions().get(sceneRoot);
      if (runningTransitionsList != null && runningTransitionsList.size() > 0) {
         // Every running transition on the root is forced to its end before the pending one is
         // marked as animating and the root's scene tag gets a chance to run.
         for(Transition runningTransition : runningTransitionsList) {
            runningTransition.forceToEnd(sceneRoot);
         }
      }

      if (pendingTransition != null) {
         pendingTransition.setCurrentlyAnimating(sceneRoot, true);
      }

      SceneRootHelper sceneTag = SceneRootHelper.getTag(sceneRoot);
      if (sceneTag != null) {
         sceneTag.runIfCurrent();
      }

   }

   public static void transitionTo(ViewGroup sceneRoot, Transition transition) {
      // Follows the same flow as createSeekController without the API-level and seeking checks; a
      // request for a busy or not-laid-out root is dropped silently, and a null transition means
      // DEFAULT_TRANSITION.
      if (!sceneRootsInProgress.contains(sceneRoot) && sceneRoot.isLaidOut()) {
         sceneRootsInProgress.add(sceneRoot);
         if (transition == null) {
            transition = DEFAULT_TRANSITION;
         }

         Transition transitionClone = transition.clone();
         endTransitions(sceneRoot, transitionClone);
         SceneRootHelper.setTag(sceneRoot, null);
         addPreDrawListener(sceneRoot, transitionClone);
      }
   }

   public static class TransitionRootListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
      public Transition transition;
      public ViewGroup sceneRoot;

      public TransitionRootListener(Transition transition, ViewGroup sceneRoot) {
         this.transition = transition;
         this.sceneRoot = sceneRoot;
      }

      public final void removeListeners() {
         this.sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
         this.sceneRoot.removeOnAttachStateChangeListener(this);
      }

      @Override
      public void onViewAttachedToWindow(View v) {
      }

      @Override
      public void onViewDetachedFromWindow(View v) {
         this.removeListeners();
         // Detaching frees the root for new requests, pauses the transitions already running on it
         // and cancels the one that was waiting to start.
         TransitionManager2.sceneRootsInProgress.remove(this.sceneRoot);
         ArrayList<Transition> runningTransitions = (ArrayList)TransitionManager2.getRunningTransitions().get(this.sceneRoot);
         if (runningTransitions != null && runningTransitions.size() > 0) {
            for(Transition runningTransition : runningTransitions) {
               runningTransition.pause(this.sceneRoot);
            }
         }

         this.transition.cancel(true);
      }

      @Override
      public boolean onPreDraw() {
         this.removeListeners();
         // If the root is no longer in progress, nothing is started, and returning true still lets
         // the frame draw.
         if (!TransitionManager2.sceneRootsInProgress.remove(this.sceneRoot)) {
            return true;
         } else {
            ArrayMap2<ViewGroup, ArrayList<Transition>> runningTransitions = TransitionManager2.getRunningTransitions();
            ArrayList<Transition> currentTransitions = (ArrayList)runningTransitions.get(this.sceneRoot);
            ArrayList<Transition> previousRunningTransitions = null;
            if (currentTransitions == null) {
               currentTransitions = new ArrayList<Transition>();
               runningTransitions.put(this.sceneRoot, currentTransitions);
            } else if (currentTransitions.size() > 0) {
               // Earlier transitions are copied before the new one is added, so only they are
               // resumed below.
               previousRunningTransitions = new ArrayList<Transition>(currentTransitions);
            }

            currentTransitions.add(this.transition);
            // When a transition ends, it removes itself from this root's list in the map captured
            // here and then drops this callback.
            this.transition.addListener(new TransitionCallbacks() {
                    @Override
                    public void onTransitionEnd(Transition transition1) {
                        ((ArrayList)runningTransitions.get(TransitionManager2.TransitionRootListener.this.sceneRoot)).remove(transition1);
                        transition1.removeListener(this);
                    }
                });
            // Clearing the animating mark and resuming the earlier transitions both happen before
            // the new transition plays on the root.
            this.transition.setCurrentlyAnimating(this.sceneRoot, false);
            if (previousRunningTransitions != null) {
               for(Transition runningTransition : previousRunningTransitions) {
                  runningTransition.resume(this.sceneRoot);
               }
            }

            this.transition.playTransition(this.sceneRoot);
            return true;
         }
      }
   }
}
