/*
 * Helpers for shared-element fragment transitions: pruning name maps, setting view visibility,
 * notifying a fragment's shared-element callback, and finding a name by its value. Two transition
 * implementations are held statically. The fallback is built by reflection and is null when
 * construction fails.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FragmentTransitionUtils {
   public static final FragmentTransitionUtils INSTANCE = new FragmentTransitionUtils();
   public static final TransitionBase transitionImpl = new TransitionCompat();
   public static final TransitionBase transitionFallback = INSTANCE.createImpl();

   public final TransitionBase createImpl() {
      try {
         return (TransitionBase) TransitionImpl.class.getDeclaredConstructor().newInstance();
      } catch (Exception e) {
         return null;
      }
   }

   public static final void removeMissingNames(IndexedHashMap<String, String> names, IndexedHashMap<String, View> currentNamedViews) {
      // Walks from the last index down, so removeAt never shifts an entry that has not been
      // checked yet.
      for (int i = names.size() - 1; -1 < i; i--) {
         if (!currentNamedViews.containsKey((String) names.keyAt(i))) {
            names.removeAt(i);
         }
      }

   }

   public static final void setViewsVisibility(List<? extends View> views, int visibility) {
      Iterator<? extends View> iterator = views.iterator();

      while (iterator.hasNext()) {
         iterator.next().setVisibility(visibility);
      }

   }

   public static final void callSharedElementCallbacks(
      Fragment inFragment, Fragment outFragment, boolean isPop, IndexedHashMap<String, View> sharedElements, boolean isStart
   ) {
      ElementTransitionCallback listener;
      // On a pop the outgoing fragment's callback is used, otherwise the incoming one's. With no
      // callback, nothing is built.
      if (isPop) {
         listener = outFragment.getEnterTransitionCallback();
      } else {
         listener = inFragment.getEnterTransitionCallback();
      }

      if (listener != null) {
         // Both lists follow the same entry order, so the name at each index belongs to the view
         // at that index.
         ArrayList<View> sharedElementViews = new ArrayList<>(sharedElements.size());
         for (Map.Entry<String, View> entry : sharedElements.entrySet()) {
            sharedElementViews.add(entry.getValue());
         }

         ArrayList<String> sharedElementNames = new ArrayList<>(sharedElements.size());
         for (Map.Entry<String, View> entry : sharedElements.entrySet()) {
            sharedElementNames.add(entry.getKey());
         }

         if (isStart) {
            listener.onSharedElementStart(sharedElementNames, sharedElementViews, null);
         } else {
            listener.onSharedElementEnd(sharedElementNames, sharedElementViews, null);
         }
      }

   }

   public static final String findKeyForValue(IndexedHashMap<String, String> names, String value) {
      // Collects matching entries in iteration order and returns the first key. Example: for {a→x,
      // b→y, c→x} and value x, the result is a.
      Map<String, String> matches = new LinkedHashMap<>();
      for (Map.Entry<String, String> entry : names.entrySet()) {
         if (ObjectUtils.areEqual(entry.getValue(), value)) {
            matches.put(entry.getKey(), entry.getValue());
         }
      }

      ArrayList<String> keys = new ArrayList<>(matches.size());
      for (Map.Entry<String, String> entry : matches.entrySet()) {
         keys.add(entry.getKey());
      }

      return (String) CollectionUtils.firstOrNull(keys);
   }
}
