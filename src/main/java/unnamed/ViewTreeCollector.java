/*
 * Gathers the root views of visible ad views known to ImpressionTracker and passes each to a
 * visitor along with the wrapped StoreAccess. visitViews uses only the collected roots and the
 * reset flag, ignoring its root and recreate arguments. toJson also ignores its root and writes
 * the audio plug state.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;

import org.json.JSONObject;

public class ViewTreeCollector implements StoreAccess {
    public final StoreAccess delegate;

    public ViewTreeCollector(StoreAccess cache) {
        this.delegate = cache;
    }

    @Override
    public void visitViews(View root, JSONObject state, StoreAccess.Visitor visitor, boolean recreate, boolean reset) {
        for (View view : this.collectRootViews()) {
            visitor.visit(view, this.delegate, state, reset);
        }
    }

    @Override
    public JSONObject toJson(View root) {
        JSONObject object = Json.createObject(0, 0, 0, 0);
        Json.putValue(object, HdmiAudioPlugMonitor.getAudioPlugState());
        return object;
    }

    public ArrayList<View> collectRootViews() {
        ArrayList<View> res = new ArrayList<>();
        ImpressionTracker tracker = ImpressionTracker.getInstance();
        // Without a tracker the list stays empty, so visitViews visits nothing.
        if (tracker != null) {
            Collection<AdImpressionController> controllers = tracker.getControllers();
            // Sizes the map at twice the controller count plus three; for example, 5 controllers
            // give 13.
            int capacity = (controllers.size() << 1) + 3;
            // Compares by identity, so each root is added once even when several ad views share
            // it.
            IdentityHashMap<View, View> seen = new IdentityHashMap<>(capacity);
            for (AdImpressionController controller : controllers) {
                View adView = controller.getAdView();
                if (adView != null && ViewUtils.isVisible(adView)) {
                    View root = adView.getRootView();
                    if (root != null && !seen.containsKey(root)) {
                        seen.put(root, root);
                        float z = ViewUtils.getZ(root);
                        int index;
                        // Keep the list ordered by z.
                        for (index = res.size(); index > 0 && ViewUtils.getZ(res.get(index - 1)) > z; index--) {}
                        // Inserts after roots with equal or lower z, so ties keep arrival order;
                        // with z values [0, 2], a new root with z 1 goes to index 1.
                        res.add(index, root);
                    }
                }
            }
        }
        return res;
    }
}
