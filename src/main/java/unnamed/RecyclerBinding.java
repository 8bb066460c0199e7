/*
 * View binding for a layout whose root is itself the RecyclerView, so rootView and recycler refer
 * to the same view. inflate creates the layout from layout_recycler and passes it to bind, which
 * wraps it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class RecyclerBinding implements androidx.viewbinding.ViewBinding {

    public final RecyclerView rootView;

    public final RecyclerView recycler;

    @Override
    public RecyclerView getRoot() {
        return this.rootView;
    }

    public static RecyclerBinding bind(View rootView) {
        if (rootView != null) {
            // The cast throws ClassCastException if the root is not a RecyclerView.
            RecyclerView recyclerView = (RecyclerView) rootView;
            return new RecyclerBinding(recyclerView, recyclerView);
        } else {
            // throwJavaNpe throws NullPointerException naming rootView, so the return below is not
            // reached.
            Intrinsics.throwJavaNpe("rootView");
            return null;
        }
    }

    public static RecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view by hand when asked. That way the root
        // passed to bind is always the inflated view and never the parent, which inflate would
        // return when attaching. Parent must be non-null when attachToParent is true.
        View rootView = inflater.inflate(AppResourceIds.layout_recycler, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }

        return bind(rootView);
    }

    public RecyclerBinding(RecyclerView rootView, RecyclerView recycler) {
        this.rootView = rootView;
        this.recycler = recycler;
    }

}
