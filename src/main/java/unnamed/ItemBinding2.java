/*
 * View binding for the item_binding2 layout, which is a FrameLayout root holding a TextView with
 * id text. inflate always inflates without attaching, adds the view to the parent itself when
 * asked, and then passes the view to bind. bind finds the TextView and wraps it together with the
 * root.
 */
package unnamed;

import core.writer.R;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class ItemBinding2
    implements androidx.viewbinding.ViewBinding
{
    public final FrameLayout root;
    public final TextView titleView;

    public ItemBinding2(
        FrameLayout root,
        TextView textView
    )
    {
        this.root = root;
        this.titleView = textView;
    }

    public static ItemBinding2 inflate(
        LayoutInflater inflater,
        ViewGroup root,
        boolean attach
    )
    {
        // Inflating with attachToRoot false returns the layout's own root view, which bind casts
        // to FrameLayout; when attach is false, root may be null.
        View view = inflater.inflate(R.layout.item_binding2, root, false);
        if(attach)
        {
            // When attach is true the parent must be non-null, or addView throws
            // NullPointerException.
            root.addView(view);
        }
        return bind(view);
    }

    public static ItemBinding2 bind(View rootView)
    {
        int id = R.id.text;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if(textView != null)
        {
            return new ItemBinding2((FrameLayout) rootView, textView);
        }
        // A layout without the text child fails here with a message that names the missing
        // resource id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public FrameLayout getRoot()
    {
        return this.root;
    }
}
