/*
 * View binding for a layout with a LinearLayout root and two TextViews. inflate builds the layout
 * unattached, optionally adds it to the parent, then calls bind. bind looks up both text views by
 * id and fails with a message naming the missing one.
 */
package unnamed;

import core.writer.R;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemBinding4 implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    public final TextView primaryText;

    public final TextView secondaryText;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ItemBinding4 bind(@NonNull View rootView) {
        // id is set before each lookup, so that on failure the message names the view that was not
        // found.
        int id = R.id.primaryTextId;
        TextView primary = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (primary != null) {
            id = R.id.secondaryTextId;
            TextView secondary = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondary != null) {
                // The root is cast, so a root that is not a LinearLayout throws
                // ClassCastException.
                return new ItemBinding4((LinearLayout) rootView, primary, secondary);
            }
        }

        String message = "Missing required view with ID: ";
        NullCheck.throwNpe(message.concat(rootView.getResources().getResourceName(id)));
        // Reached only if throwNpe returns normally.
        return null;
    }

    @NonNull
    public static ItemBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false makes inflate return the layout root itself, which bind
        // needs. With true it would return the parent.
        View root = inflater.inflate(R.layout.item_binding4, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this line throws
            // NullPointerException.
            parent.addView(root);
        }

        return bind(root);
    }

    public ItemBinding4(LinearLayout rootLayout, TextView primaryText, TextView secondaryText) {
        this.rootLayout = rootLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
