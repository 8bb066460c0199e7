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
     * INSTANCE is declared above so it already exists when this initializer calls
     * createInstance(). IMPL is null when OptionalTransitionImpl cannot be built, while
     * DEFAULT_IMPL is always set.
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

    /**
     * A null list throws. Every view in the list gets the same visibility value.
     */
    public static final void setViewsVisibility(List<? extends View> list, int i) {
        list.getClass();
        Iterator<? extends View> iterator = list.iterator();
        while (iterator.hasNext()) {
            View view = iterator.next();
            view.setVisibility(i);
        }
    }

    /**
     * Matches are gathered in the map's iteration order, so the first key whose value equals str
     * is the one passed to first().
     */
    public static final String findFirstKeyByValue(an<String, String> arrayMap, String str) {
        arrayMap.getClass();
        str.getClass();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Map.Entry entry : arrayMap.entrySet()) {
            if (KotlinStubsKt.objectsEqual(entry.getValue(), str)) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        ArrayList arrayList = new ArrayList(linkedHashMap.size());
        for (Object object : linkedHashMap.entrySet()) {
            Map.Entry entry2 = (Map.Entry) object;
            arrayList.add((String) entry2.getKey());
        }
        return (String) CollectionUtils4.first(arrayList);
    }

    public static final void removeMissingKeys(an<String, String> arrayMap, an<String, View> arrayMap2) {
        arrayMap.getClass();
        arrayMap2.getClass();
        // Walking from the last index down means a removal never shifts entries not yet visited.
        for (int size = arrayMap.size() - 1; -1 < size; size--) {
            if (!arrayMap2.containsKey((String) arrayMap.const__2(size))) {
                arrayMap.catch__2(size);
            }
        }
    }

    /**
     * z chooses fragment2's enter callback over fragment's. Nothing happens when the chosen
     * fragment has none.
     */
    public static final void callSharedElementTransition(Fragment fragment, Fragment fragment2, boolean z, an<String, View> arrayMap, boolean z2) {
        fragment.getClass();
        fragment2.getClass();
        arrayMap.getClass();
        SharedElementCallback enterTransitionCallback = z ? fragment2.getEnterTransitionCallback() : fragment.getEnterTransitionCallback();
        if (enterTransitionCallback != null) {
            ArrayList<View> arrayList = new ArrayList<>(arrayMap.size());
            for (Map.Entry<String, View> entry : arrayMap.entrySet()) {
                arrayList.add(entry.getValue());
            }
            // Keys and views come from two passes over the same map, so position i in each list
            // refers to the same entry.
            ArrayList<String> arrayList2 = new ArrayList<>(arrayMap.size());
            for (Map.Entry<String, View> entry2 : arrayMap.entrySet()) {
                arrayList2.add(entry2.getKey());
            }
            if (z2) {
                enterTransitionCallback.onSharedElementStart(arrayList2, arrayList, null);
            } else {
                enterTransitionCallback.onSharedElementEnd(arrayList2, arrayList, null);
            }
        }
    }
}
