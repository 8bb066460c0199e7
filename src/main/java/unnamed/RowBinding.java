/*
 * Holds typed references to one row layout's views: a ConstraintLayout root, two image buttons, a
 * recycler view and a title text. inflate builds the layout from its resource and hands it to
 * bind, which finds each child by id and fails if any is absent. The constructor only stores the
 * references.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

public final class RowBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootLayout;

    public final ImageButton actionButton;

    public final ImageButton secondaryButton;

    public final RecyclerView recyclerView;

    public final TextView titleText;

    public RowBinding(ConstraintLayout rootLayout, ImageButton actionButton, ImageButton secondaryButton, RecyclerView recyclerView, TextView titleText) {
	this.rootLayout = rootLayout;
	this.actionButton = actionButton;
	this.secondaryButton = secondaryButton;
	this.recyclerView = recyclerView;
	this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
	return rootLayout;
    }

    /**
     * Children are looked up in a fixed order, and viewId is set before each lookup, so the error
     * names the first missing id. The root cast throws ClassCastException if the view is not a
     * ConstraintLayout.
     */
    public static RowBinding bind(View rootView) {
	int viewId = ResourceIds11.actionButton;
	ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(rootView, viewId);
	if (imageButton != null) {
	    viewId = ResourceIds11.secondaryButton;
	    ImageButton imageButton1 = (ImageButton) ViewBindings.findChildViewById(rootView, viewId);
	    if (imageButton1 != null) {
		viewId = ResourceIds11.recyclerView;
		RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
		if (recyclerView != null) {
		    viewId = ResourceIds11.titleText;
		    TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, viewId);
		    if (textView1 != null) {
			return new RowBinding((ConstraintLayout) rootView, imageButton, imageButton1, recyclerView, textView1);
		    }
		}
	    }
	}
	// throwJavaNpe throws a NullPointerException, so the return below only satisfies the compiler.
	Intrinsics.throwJavaNpe("Missing required view with ID: ".concat((rootView.getResources().getResourceName(viewId))));
	return null;
    }

    public static RowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
	// Inflating with attach false still uses parent for layout params. The view is then added by
	// hand, so parent must be non-null when attachToParent is true.
	View root = inflater.inflate(ResourceIds3.rowLayout, parent, false);
	if (attachToParent) {
	    parent.addView(root);
	}
	return RowBinding.bind(root);
    }

}
