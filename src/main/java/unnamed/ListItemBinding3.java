/*
 * View binding for a list item laid out inside a ScrollView. inflate and inflateInto inflate the
 * layout and hand the root to bind, which looks up the image view and three text views by ID and
 * wraps them in one immutable holder. Any required child that can't be found is reported through
 * missingInteger with its resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;

import core.writer.R;

public final class ListItemBinding3 implements androidx.viewbinding.ViewBinding {

    /**
     * Same object as scrollContent, since the layout root is itself the scroll view.
     */
    public final ScrollView root;

    public final ImageView imageView;

    public final ScrollView scrollContent;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView bodyView;

    /**
     * Arguments must come in layout order: root, image, scroll container, then title, subtitle and
     * body text views.
     */
    public ListItemBinding3(
            ScrollView rootView,
            ImageView imageView,
            ScrollView scrollContent,
            TextView titleView,
            TextView subtitleView,
            TextView bodyView
    ) {
        this.root = rootView;
        this.imageView = imageView;
        this.scrollContent = scrollContent;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.bodyView = bodyView;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }

    public static ListItemBinding3 inflate(LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    public static ListItemBinding3 inflateInto(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated with attach false so the returned view is the item root rather than the parent;
        // attaching is done below.
        View view = inflater.inflate(R.layout.list_item_scroll, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(view);
        }
        return bind(view);
    }

    public static ListItemBinding3 bind(View rootView) {
        int id;

        id = R.id.imageView;
        ImageView imageView =
                (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
            // id still holds the ID that failed, so the report names the exact missing child.
            return missingInteger(rootView, id);
        }

        // The root is cast directly, so a layout whose top element isn't a ScrollView throws
        // ClassCastException here.
        ScrollView scrollContent = (ScrollView) rootView;

        id = R.id.titleView;
        TextView titleView =
                (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleView == null) {
            return missingInteger(rootView, id);
        }

        id = R.id.subtitleView;
        TextView subtitleView =
                (TextView) ViewBindings.findChildViewById(rootView, id);
        if (subtitleView == null) {
            return missingInteger(rootView, id);
        }

        id = R.id.bodyView;
        TextView bodyView =
                (TextView) ViewBindings.findChildViewById(rootView, id);
        if (bodyView == null) {
            return missingInteger(rootView, id);
        }

        // The root is passed twice, filling both root and scrollContent.
        return new ListItemBinding3(
                scrollContent,
                imageView,
                scrollContent,
                titleView,
                subtitleView,
                bodyView
        );
    }

    /**
     * getResourceName gives the package:type/entry form, so the message names the view instead of
     * a raw integer.
     */
    private static ListItemBinding3 missingInteger(View rootView, int id) {
        NullCheck.throwNpe(
                "Missing required view with ID: " +
                        rootView.getResources().getResourceName(id)
        );
        return null;
    }
}
