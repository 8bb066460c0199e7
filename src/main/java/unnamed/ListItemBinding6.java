package unnamed;

import core.writer.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

/** The views of a folder row of the file drawer's tree (list_item_binding6). */
public final class ListItemBinding6 implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final ImageView imageView;
    public final TextView textView;
    public final ImageButton button;

    public ListItemBinding6(LinearLayout rootView, ImageView imageView, TextView textView, ImageButton button) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
        this.button = button;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ListItemBinding6 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.list_item_binding6, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new ListItemBinding6((LinearLayout) view, ViewBindings.findChildViewById(view, R.id.imageView),
                ViewBindings.findChildViewById(view, R.id.textView), ViewBindings.findChildViewById(view, R.id.button));
    }
}
