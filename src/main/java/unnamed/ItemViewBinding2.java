/*
 * Binds a layout whose root is a RatioConstraintLayout to its three image views and one text view.
 * inflate builds the view tree from the layout resource and hands it to bind. bind looks up each
 * child by id and fails with an exception naming the first id it could not find.
 */
package unnamed;

import core.writer.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import core.kit.widget.ratio.RatioConstraintLayout;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for an item with three images and a text.
 */
public final class ItemViewBinding2 implements androidx.viewbinding.ViewBinding {
    public final RatioConstraintLayout root;

    public final ImageView imageView1;

    public final ImageView imageView2;

    public final ImageView imageView3;

    public final TextView textView;

    public ItemViewBinding2(RatioConstraintLayout root, ImageView imageView1, ImageView imageView2, ImageView imageView3, TextView textView) {
        this.root = root;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.textView = textView;
    }

    @Override
    public RatioConstraintLayout getRoot() {
        return root;
    }

    public static ItemViewBinding2 bind(View view) {
        // id keeps the last id looked up, so when a lookup returns null it still names the missing
        // view for the error message.
        int id;
        id = R.id.cover1;
        ImageView cover1 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (cover1 != null) {
            id = R.id.cover2;
            ImageView cover2 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (cover2 != null) {
                id = R.id.cover3;
                ImageView cover3 = (ImageView) ViewBindings.findChildViewById(view, id);
                if (cover3 != null) {
                    id = R.id.subName;
                    TextView subName = (TextView) ViewBindings.findChildViewById(view, id);
                    if (subName != null) {
                        return new ItemViewBinding2((RatioConstraintLayout) view, cover1, cover2, cover3, subName);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, if cover2 is missing, id is still
        // R.id.cover2 and the message names that resource.
        String missingId = view.getResources().getResourceName(id);
        String message = ("Missing required view with ID: ".concat(missingId));
        NullCheck.throwNpe(message);
        return null;
    }

    public static ItemViewBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {

        // Inflates without attaching so layout params come from parent, then adds the view only
        // when attachToParent is true; bind casts this root, so the layout's root must be a
        // RatioConstraintLayout.
        View root = inflater.inflate(R.layout.item_view_binding2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
