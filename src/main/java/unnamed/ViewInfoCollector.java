/*
 * Contract for serializing an Android view to JSON and walking views, with a visitor callback that
 * receives a view, the collector and the view's JSON.
 */
package unnamed;

import android.view.View;

import org.json.JSONObject;

public interface ViewInfoCollector {

    void traverseView(View view, JSONObject serializedView, ViewVisitor visitor, boolean needCaptureSnapshot, boolean needSerializeVisibility);

    JSONObject serializeView(View view);

    interface ViewVisitor {
        void visit(View view, ViewInfoCollector viewInfoCollector, JSONObject serializedView, boolean needSerializeVisibility);
    }
}
