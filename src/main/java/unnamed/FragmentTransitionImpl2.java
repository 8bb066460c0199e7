/*
 * Provides base support for fragment transitions that are handled as untyped objects. Subclasses
 * implement the abstract operations that target, exclude, merge and begin transitions. The
 * concrete helpers work on views directly: they collect views that carry transition names, compute
 * a view's on-screen bounds for an epicenter, and temporarily move transition names between two
 * lists of shared elements. Several hooks default to doing nothing, returning false or returning
 * null, so a subclass only overrides what it supports.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import androidx.fragment.app.FragmentManager;
import androidx.core.view.ViewCompat;

public abstract class FragmentTransitionImpl2 {
    public abstract void addTargets(Object transition, ArrayList<View> views);

    /**
     * Returns false unless a subclass overrides it.
     */
    public boolean canHandle(Object transition) {
        return false;
    }

    /**
     * Ignores the fragment, transition, signal and onComplete, and only runs transitionComplete,
     * so a caller's completion callback still fires when no subclass handles the transition.
     */
    public void performTransition(Fragment fragment, Object sharedElement, androidx.core.os.CancellationSignal signal, Runnable onComplete, Runnable transitionComplete) {
        transitionComplete.run();
    }

    public abstract void setEpicenterRect(Object transition, Rect epicenter);

    /**
     * Returns false unless a subclass overrides it; the logging query's result is not used.
     */
    public boolean isSupported() {
        FragmentManager.isLoggingEnabled(4);
        return false;
    }

    public abstract Object wrapTransition(Object wrapped);

    public abstract Object copyTransition(Object transition);

    public abstract void addTarget2(Object transition, View view, ArrayList<View> sharedElementsOut);

    public abstract void applyTransitions(Object parent, Object exitTransition, ArrayList<View> exitingViews, Object enterTransition, ArrayList<View> enteringViews, Object sharedElementTransition, ArrayList<View> inSharedElementTransition);

    public abstract void beginTransition(ViewGroup sceneRoot, Object transition);

    /**
     * Returns null unless a subclass overrides it.
     */
    public Object createTransition(ViewGroup container, Object sharedElementTransition) {
        return null;
    }

    public abstract void excludeTarget(Object transition, View view, ArrayList<View> others);

    public abstract void excludeTargetView(Object transition, View target);

    public abstract boolean isSupportedTransition(Object transition);

    public abstract Object mergeTransitionSets(Object enterTransition, Object sharedElementTransition, Object nonExistentView);

    public abstract Object mergeTransitionsTogether(Object transition1, Object transition2, Object transition3);

    public abstract void replaceTargets(Object transition, ArrayList<View> views, ArrayList<View> listeners);

    public abstract void setTargetView(Object transition, View view);

    public static boolean isNullOrEmpty(List list) {
        return list == null || list.isEmpty();
    }

    public void setTransitionAlpha(Object target, float alpha) {
    }

    public void resetTransition(Object open) {
    }

    public void runWhenReady(Object transition, Runnable ready) {
    }

    /**
     * Compares by identity and scans only indexes 0 to endIndex - 1, so entries at or past
     * endIndex are never matched.
     */
    public static boolean containsView(List<View> views, View view, int endIndex) {
        for (int i = 0; i < endIndex; i++) {
            if (views.get(i) == view) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps the view's local rectangle up through each ancestor: its own matrix, then its position
     * in the parent, then the parent's scroll and matrix, and so on. It finishes with the root's
     * screen location. For example, a 10x10 view at (10, 20) inside an unscrolled, untransformed
     * parent at (5, 5), with the root at (0, 100), gives (15, 125, 25, 135). A detached view
     * leaves epicenter unchanged.
     */
    public void getBoundsOnScreen(View view, Rect epicenter) {
        if (!view.isAttachedToWindow()) {
            return;
        }
        RectF rect = new RectF();
        rect.set(0.0f, 0.0f, (float) view.getWidth(), (float) view.getHeight());
        view.getMatrix().mapRect(rect);
        rect.offset((float) view.getLeft(), (float) view.getTop());
        // The loop reads the parent of the updated view, so each pass climbs one level until the
        // parent is not a View.
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = view.getParent()) {
            View parentView = (View) parent;
            rect.offset((float) (-parentView.getScrollX()), (float) (-parentView.getScrollY()));
            parentView.getMatrix().mapRect(rect);
            rect.offset((float) parentView.getLeft(), (float) parentView.getTop());
            view = parentView;
        }
        int[] loc = new int[2];
        view.getRootView().getLocationOnScreen(loc);
        rect.offset((float) loc[0], (float) loc[1]);
        epicenter.set(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom));
    }

    /**
     * Adds the view only if it has a transition name, then walks the list breadth-first from the
     * first new entry, adding named children of each added ViewGroup. A group with no name is
     * never added, so its subtree is not searched. Duplicates are checked only against entries
     * that were present before this call.
     */
    public static void addTransitioningViews(List<View> views, View view) {
        int start = views.size();
        if (!containsView(views, view, start)) {
            if (ViewCompat.getTransitionName(view) != null) {
                views.add(view);
            }
            // views.size() is read on each pass, so children added during the loop are visited in
            // turn.
            for (int i = start; i < views.size(); i++) {
                View v = views.get(i);
                if (v instanceof ViewGroup) {
                    ViewGroup parent = (ViewGroup) v;
                    int childCount = parent.getChildCount();
                    for (int childIndex = 0; childIndex < childCount; childIndex++) {
                        View child = parent.getChildAt(childIndex);
                        if (!containsView(views, child, start) && ViewCompat.getTransitionName(child) != null) {
                            views.add(child);
                        }
                    }
                }
            }
        }
    }

    public void setSharedElementTransition(Fragment outgoing, Object transition, androidx.core.os.CancellationSignal signal, Runnable onComplete) {
        // onComplete is passed in the transitionComplete slot, and null in the onComplete slot.
        performTransition(outgoing, transition, signal, null, onComplete);
    }

    /**
     * The name on inShared[i] is moved to the outShared entry at the first index j where
     * inSharedNames[j] equals newToOldMap's value for that name. The originals are restored before
     * the next draw. The count comes from outShared, so inShared and inSharedNames must have at
     * least as many entries.
     */
    public void swapSharedElements(View root, ArrayList<View> inShared, ArrayList<View> outShared, ArrayList<String> inSharedNames, Map<String, String> newToOldMap) {
        final int count = outShared.size();
        // Keeps each inShared name, null included, at its index so the restore pass can put it
        // back.
        final ArrayList<String> tempNames = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            View nameView = inShared.get(i);
            String name = ViewCompat.getTransitionName(nameView);
            tempNames.add(name);
            if (name != null) {
                ViewCompat.setTransitionName(nameView, null);
                String inName = newToOldMap.get(name);
                int j = 0;
                while (true) {
                    if (j >= count) {
                        break;
                    } else if (inName.equals(inSharedNames.get(j))) {
                        ViewCompat.setTransitionName(outShared.get(j), name);
                        break;
                    } else {
                        j++;
                    }
                }
            }
        }
        // Restore the original transition names once the next frame is drawn
        androidx.core.view.OneShotPreDrawListener.add(root, new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < count; i++) {
                    // Each outShared view gets back the name at its index in inSharedNames, which
                    // assumes that list holds their original names.
                    ViewCompat.setTransitionName(outShared.get(i), inSharedNames.get(i));
                    ViewCompat.setTransitionName(inShared.get(i), tempNames.get(i));
                }
            }
        });
    }

    /**
     * Returns the names in list order, nulls included, and clears each view's name, so the result
     * can later be re-applied by index.
     */
    public ArrayList<String> captureTransitionNames(ArrayList<View> sharedElements) {
        ArrayList<String> names = new ArrayList<>();
        int count = sharedElements.size();
        for (int i = 0; i < count; i++) {
            View view = sharedElements.get(i);
            names.add(ViewCompat.getTransitionName(view));
            ViewCompat.setTransitionName(view, null);
        }
        return names;
    }
}
