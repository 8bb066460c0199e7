/*
 * A ViewInfoCollector that ignores the view it is given and works from the root views of the
 * active listener records. serializeView returns an object built from zeros plus the HDMI audio
 * state fields. traverseView hands each collected root, along with the wrapped delegate, to the
 * visitor. getRootViews keeps only visible record views, takes each root once, and orders the
 * roots by ascending elevation.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;

import org.json.JSONObject;

public class SecondaryDelegate implements ViewInfoCollector {
    public final ViewInfoCollector delegate;
    public SecondaryDelegate(ViewInfoCollector delegate) {
        this.delegate = delegate;
    }
    public JSONObject serializeView(View view) {
        JSONObject json = JsonUtils.createObject(0, 0, 0, 0);
        JsonUtils.addFields(json, HdmiAudioMonitor.getHdmiAudioState());
        return json;
    }
    public void traverseView(View view, JSONObject json, ViewInfoCollector.ViewVisitor visitor, boolean immediate, boolean updateVisibility) {
        // Roots are visited in the elevation order built by getRootViews, with the wrapped
        // delegate rather than this object.
        for (View rootView : getRootViews())
            visitor.visit(rootView, this.delegate, json, updateVisibility);
    }
    public ArrayList<View> getRootViews() {
        ArrayList<View> list = new ArrayList();
        ListenerRegistry registry = ListenerRegistry.getInstance();
        // With no registry, the result is an empty list.
        if (registry != null) {
            Collection<AdViewRecord> records = registry.getActiveListeners();
            // The identity map removes duplicate roots by reference, so records sharing a window
            // add their root once. The initial capacity is 3 + 2n.
            IdentityHashMap<View, View> map = new IdentityHashMap<>(3 + (records.size() << 1));
            for (AdViewRecord record : records) {
                View view = record.getView();
                if (view != null && AdIdExtractor.isVisible(view)) {
                    View rootView = view.getRootView();
                    if (rootView != null && !map.containsKey(rootView)) {
                        map.put(rootView, rootView);
                        float elevation = AdIdExtractor.getElevation(rootView);
                        // Keep roots ordered by elevation
                        int j = list.size();
                        // Scanning back only past strictly higher elevations keeps equal roots in
                        // arrival order. For existing elevations [0, 4], a new root at 2 lands
                        // between them.
                        while (j > 0 && AdIdExtractor.getElevation(list.get(j - 1)) > elevation)
                            j--;
                        list.add(j, rootView);
                    }
                }
            }
        }
        return list;
    }
}
