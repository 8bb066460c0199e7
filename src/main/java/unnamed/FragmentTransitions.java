/*
 * Static helpers for fragment shared-element transitions. They hide or show lists of views, look
 * up and prune a name map against a map of named views, and send start or end events to a
 * fragment's enter callback. IMPL is set up once, when the class loads.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import androidx.core.app.SharedElementCallback;

public final class FragmentTransitions {
    public static final FragmentTransitions INSTANCE = new FragmentTransitions();
    public static final FragmentTransitionImpl2 DEFAULT_IMPL = new ij3();
    /**
     * Initialized after INSTANCE, because the call goes through INSTANCE. It is null when the
     * optional implementation fails to construct.
     */
    public static final FragmentTransitionImpl2 IMPL = FragmentTransitions.INSTANCE.createInstance();

    // Returns null when the optional implementation cannot be instantiated.
    public final FragmentTransitionImpl2 createInstance() {
        try {
            return (FragmentTransitionImpl2) OptionalTransitionImpl.class.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception unused) {
            return null;
        }
    }

    public static final void setViewsVisibility(List<? extends View> views, int visibility) {
        // Calling getClass here works as a null check and throws NullPointerException when views
        // is null.
        views.getClass();
        Iterator<? extends View> iterator = views.iterator();
        while (iterator.hasNext()) {
            View view = iterator.next();
            view.setVisibility(visibility);
        }
    }

    /**
     * Matches are gathered in the map's iteration order, so the first key whose value equals target
     * is the one passed to first().
     */
    public static final String findFirstKeyByValue(an<String, String> arrayMap, String target) {
        arrayMap.getClass();
        target.getClass();
        // A LinkedHashMap keeps the matches in the order they were found, so the list of keys
        // follows the order of arrayMap.
        LinkedHashMap matches = new LinkedHashMap();
        for (Map.Entry entry : arrayMap.entrySet()) {
            if (KotlinStubsKt.objectsEqual(entry.getValue(), target)) {
                matches.put(entry.getKey(), entry.getValue());
            }
        }
        ArrayList keys = new ArrayList(matches.size());
        for (Object object : matches.entrySet()) {
            Map.Entry match = (Map.Entry) object;
            keys.add((String) match.getKey());
        }
        return (String) CollectionUtils4.first(keys);
    }

    public static final void removeMissingKeys(an<String, String> arrayMap, an<String, View> namedViews) {
        arrayMap.getClass();
        namedViews.getClass();
        // Going down from the last index means a change at index i leaves the lower, still
        // unvisited indices where they are.
        for (int i = arrayMap.size() - 1; -1 < i; i--) {
            if (!namedViews.containsKey((String) arrayMap.const__2(i))) {
                arrayMap.catch__2(i);
            }
        }
    }

    /**
     * isPop chooses outFragment's enter callback over inFragment's. Nothing happens when the chosen
     * fragment has none.
     */
    public static final void callSharedElementTransition(Fragment inFragment, Fragment outFragment, boolean isPop, an<String, View> sharedElements, boolean isStart) {
        inFragment.getClass();
        outFragment.getClass();
        sharedElements.getClass();
        SharedElementCallback enterTransitionCallback = isPop ? outFragment.getEnterTransitionCallback() : inFragment.getEnterTransitionCallback();
        if (enterTransitionCallback != null) {
            // Both lists come from separate passes over the same entries, so position i in names
            // pairs with position i in views.
            ArrayList<View> views = new ArrayList<>(sharedElements.size());
            for (Map.Entry<String, View> entry : sharedElements.entrySet()) {
                views.add(entry.getValue());
            }
            ArrayList<String> names = new ArrayList<>(sharedElements.size());
            for (Map.Entry<String, View> entry : sharedElements.entrySet()) {
                names.add(entry.getKey());
            }
            if (isStart) {
                // The third argument, the list of snapshots, is passed as null.
                enterTransitionCallback.onSharedElementStart(names, views, null);
            } else {
                enterTransitionCallback.onSharedElementEnd(names, views, null);
            }
        }
    }
}
